// Stand-in for Minecraft's MutableComponent: English from assets/silenciototal/lang/en_us.json, a missing key shows the key.
package net.minecraft.network.chat;

import java.io.*;
import java.nio.charset.*;
import java.util.*;
import com.google.gson.*;
import com.google.gson.reflect.*;
import net.minecraft.*;

public class MutableComponent implements Component {
    private static final Map<String, String> LANG = load();

    private final String text;
    private final Object[] args;
    private final boolean translate;

    MutableComponent(String text, Object[] args, boolean translate) {
        this.text = text;
        this.args = args;
        this.translate = translate;
    }

    private static Map<String, String> load() {
        try (Reader reader = new InputStreamReader(
                MutableComponent.class.getResourceAsStream("/assets/silenciototal/lang/en_us.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }.getType());
        } catch (Exception e) { return Map.of(); }
    }

    /**
     * Ignores the format here, while Minecraft adds it to the style.
     */
    public MutableComponent withStyle(ChatFormatting format) { return this; }

    @Override
    public String getString() {
        if (!translate) { return text; }
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) { shown[i] = args[i] instanceof Component component ? component.getString() : String.valueOf(args[i]); }
        return String.format(Locale.ROOT, LANG.getOrDefault(text, text), shown);
    }

    @Override
    public String toString() { return getString(); }
}
