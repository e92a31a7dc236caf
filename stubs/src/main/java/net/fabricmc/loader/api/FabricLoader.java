// Stand-in for Fabric Loader's FabricLoader: the config folder is ./config.
package net.fabricmc.loader.api;

import java.nio.file.*;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
