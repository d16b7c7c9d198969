package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.*;

/** Stand-in for the game's container screen. */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

    protected final T menu;
    @Nullable protected Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    public T getMenu() { return menu; }

    public Slot hoverSlot(int index) { return hoveredSlot = menu.slots.get(index); }

    /** The drop key over a filled slot throws from it: one item, or the whole stack (button 1) with Ctrl. */
    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        boolean drop = minecraft.options.keyDrop.matches(keyCode, scanCode) && hoveredSlot != null && hoveredSlot.hasItem();
        if (drop) {
            minecraft.gameMode.handleInventoryMouseClick(
                    menu.containerId, hoveredSlot.index, hasControlDown() ? 1 : 0, ClickType.THROW, minecraft.player);
        }
        return drop;
    }
}
