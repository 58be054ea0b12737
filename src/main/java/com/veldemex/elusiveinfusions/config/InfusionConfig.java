/*
 * Reads the Forge configuration file into an InfusionValues snapshot and keeps that snapshot in a
 * static field. load first registers every option from InfusionValues.options with its default and
 * comment. It then gathers each property's text into a map keyed by path and hands the map to
 * InfusionValues.parse. Any warnings are logged, and the file is written back only if Forge
 * reports a change. current() returns the last snapshot and is null before the first load.
 */
package com.veldemex.elusiveinfusions.config;

import com.veldemex.elusiveinfusions.ElusiveInfusionsMod;
import com.veldemex.elusiveinfusions.roster.Roster;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public final class InfusionConfig {

    /**
     * Each load replaces this field as a whole, and any caller that already fetched a snapshot
     * keeps the older one.
     */
    private static InfusionValues current;

    private InfusionConfig() {
    }

    public static InfusionValues load(File file, Roster roster) {
        Configuration config = new Configuration(file);
        config.load();

        config.setCategoryComment(InfusionValues.CATEGORY_GENERAL, "Options that apply to every infusion.");
        config.setCategoryComment(InfusionValues.CATEGORY_INFUSIONS,
                "One section per infusion item. Every value takes effect on the next game start.");
        config.setCategoryComment(InfusionValues.CATEGORY_RECIPES, "One switch per recipe.");

        Map<String, String> raw = new HashMap<>();

        for (ConfigOption option : InfusionValues.options(roster)) {
            Property property = config.get(option.category(), option.key(),
                    option.defaultText(), option.comment(), forgeType(option.type()));
            // Values are kept as text here. Typed parsing, clamping and fallback all happen in
            // Ranges through parse.
            raw.put(option.path(), property.getString());
        }

        List<String> warnings = new ArrayList<>();
        current = InfusionValues.parse(roster, raw, warnings);

        for (String warning : warnings) {
            ElusiveInfusionsMod.LOGGER.warn("Configuration: {}", warning);
        }

        // Entries that config.get had to create with their defaults mark the file as changed, so a
        // new or partial file gets written out with every option.
        if (config.hasChanged()) {
            config.save();
        }

        return current;
    }

    public static InfusionValues current() {
        return current;
    }

    private static Property.Type forgeType(ConfigOption.Type type) {
        switch (type) {
            case INTEGER: return Property.Type.INTEGER;
            case DECIMAL: return Property.Type.DOUBLE;
            case SWITCH:  return Property.Type.BOOLEAN;
            default:
                // Reached only if a ConfigOption.Type constant has no case above.
                throw new IllegalStateException("Unmapped option type " + type);
        }
    }
}
