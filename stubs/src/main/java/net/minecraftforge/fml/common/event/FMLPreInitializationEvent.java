// Stand-in for Forge's pre-init event: it knows the game's config folder.
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.Loader;

public class FMLPreInitializationEvent {

    private final File configDirectory;

    public FMLPreInitializationEvent(File configDirectory) {
        this.configDirectory = configDirectory;
    }

    /** <modid>.cfg of the mod being pre-initialized, in the config folder. */
    public File getSuggestedConfigurationFile() {
        return new File(configDirectory, Loader.activeModId() + ".cfg");
    }
}
