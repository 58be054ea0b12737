/*
 * Declares the mod to Forge, requiring Forge and two other mods to load first. During
 * pre-initialization it loads the infusion configuration against the bundled roster so that later
 * code can read the parsed values.
 */
package com.veldemex.elusiveinfusions;

import com.veldemex.elusiveinfusions.config.InfusionConfig;
import com.veldemex.elusiveinfusions.roster.Roster;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = Tags.MOD_ID,
        name = Tags.MOD_NAME,
        version = Tags.VERSION,
        dependencies = "required-after:forge@[14.23.5.2847,);required-after:everfillingflasks@[1.2.0,);required-after:elusiveflora@[1.0.0,)"
)
public class ElusiveInfusionsMod {

    public static final Logger LOGGER = LogManager.getLogger(Tags.MOD_NAME);

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // This runs in preInit so the values are parsed before anything else reads
        // InfusionConfig.current(), which stays null until this call.
        InfusionConfig.load(event.getSuggestedConfigurationFile(), Roster.bundled());
    }
}
