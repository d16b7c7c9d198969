package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import com.google.gson.Gson;

/** Stand-in for the game's text; keys come from the mods' assets/<modid>/lang/en_us.json. */
public final class Component {

    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;

    private Component(String text) { this.text = text; }

    @SuppressWarnings("unchecked")
    public static void loadLanguage(String namespace) throws Exception {
        InputStream in = Component.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (in) {
            LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
        }
    }

    public static Component literal(String text) { return new Component(text); }

    /**
     * The key is looked up once, when made; the game's translatable text resolves it when shown.
     */
    public static Component translatable(String key) { return new Component(LANGUAGE.getOrDefault(key, key)); }

    public String getString() { return text; }
}
