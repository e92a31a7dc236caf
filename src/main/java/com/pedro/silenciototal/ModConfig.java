/*
 * Loads the mod's JSON config with Gson on the first call to get and keeps that one object for the
 * rest of the run. A missing file is created with the defaults. A file that is empty, unreadable
 * or malformed also yields the defaults, but it is not rewritten. Callers change the public fields
 * on the shared object and call save to write them back, pretty-printed.
 */
package com.pedro.silenciototal;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import net.fabricmc.loader.api.FabricLoader;

import org.jspecify.annotations.Nullable;

/** Config do mod em {@code config/silenciototal.json}, lida uma vez. */
public class ModConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("silenciototal.json");
    private static @Nullable ModConfig instance;

    /** Buscas com que um filhote novo nasce. */
    public int pupSearches = 5;

    /**
     * The file is read only on the first call, and every later call returns the same object, so
     * edits made to the file on disk are not seen until the next start.
     */
    public static ModConfig get() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static ModConfig load() {
        if (Files.notExists(PATH)) {
            ModConfig defaults = new ModConfig();
            defaults.save();
            return defaults;
        }
        try (Reader reader = Files.newBufferedReader(PATH)) {
            ModConfig config = GSON.fromJson(reader, ModConfig.class);
            // An empty file parses as null.
            return config != null ? config : new ModConfig();
        } catch (IOException | JsonParseException e) {
            SilencioTotal.LOGGER.error("Could not read {}, using the defaults", PATH, e);
            return new ModConfig();
        }
    }

    public void save() {
        try {
            Files.createDirectories(PATH.getParent());
            Files.writeString(PATH, GSON.toJson(this));
        } catch (IOException e) {
            SilencioTotal.LOGGER.error("Could not write {}", PATH, e);
        }
    }
}
