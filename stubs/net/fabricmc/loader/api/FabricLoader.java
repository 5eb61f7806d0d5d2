// Stand-in for Fabric Loader: knows the game directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public record FabricLoader(Path gameDir) {
    public static FabricLoader instance;

    public static FabricLoader getInstance() { return instance; }

    public Path getConfigDir() {
        Path config = gameDir.resolve("config");
        config.toFile().mkdirs();
        return config;
    }
}
