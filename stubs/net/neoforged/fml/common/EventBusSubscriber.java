package net.neoforged.fml.common;

import java.lang.annotation.*;

import net.neoforged.api.distmarker.Dist;

/** Stand-in for NeoForge's mark of an event subscriber. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventBusSubscriber {

    String modid();

    Bus bus() default Bus.GAME;

    Dist[] value() default Dist.CLIENT;

    enum Bus { GAME, MOD }
}
