/*
 * Defines the configurable values for each infusion item and turns raw configuration text into a
 * validated, immutable snapshot. options(roster) produces a set of entries for each tier present
 * in the roster, plus the general power maximum and the blank infusor recipe switch. parse walks
 * the same specs and tiers and reads each path from the raw map. Through Ranges, it falls back to
 * the roster's shipped value when an entry is missing, and clamps numbers into the bounds declared
 * here. options and parse must build identical paths; otherwise a value edited in the file is
 * never read, and its default is used without a warning.
 */
package com.veldemex.elusiveinfusions.config;

import com.veldemex.elusiveinfusions.roster.Channel;
import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Kind;
import com.veldemex.elusiveinfusions.roster.Roster;
import com.veldemex.elusiveinfusions.roster.Tier;
import com.veldemex.elusiveinfusions.roster.TierValues;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InfusionValues {

    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_INFUSIONS = "infusions";
    public static final String CATEGORY_RECIPES = "recipes";

    public static final String OPTION_EFFECT_POWER_MAXIMUM = "effectPowerMaximum";
    public static final String OPTION_COST = "cost";
    public static final String OPTION_LEVEL = "level";
    public static final String OPTION_SECONDS = "seconds";

    public static final String BLANK_INFUSOR = "blank_infusor";

    /**
     * These inclusive bounds are printed in the option comments and also passed to Ranges for
     * clamping.
     */
    public static final int COST_MIN = 0;
    public static final int COST_MAX = 100;
    public static final int LEVEL_MIN = 1;
    public static final int LEVEL_MAX = 10;
    public static final int SECONDS_MIN = 1;
    public static final int SECONDS_MAX = 3600;

    /**
     * Because bonuses below -0.95 are clamped, a modifier can lower a flask value by at most 95
     * percent.
     */
    public static final double BONUS_MIN = -0.95D;
    public static final double BONUS_MAX = 10.0D;
    public static final double MAXIMUM_MIN = 1.0D;
    public static final double MAXIMUM_MAX = 10.0D;
    /**
     * This is written as the option's default and is also the fallback in parse.
     */
    public static final double MAXIMUM_DEFAULT = 2.0D;

    private static final String COST_COMMENT =
            "Potency this piece uses while placed in a flask. Whole number, " + COST_MIN + " to " + COST_MAX + ".";

    private static final String LEVEL_COMMENT =
            "Effect level given after a completed drink: 1 is I, 2 is II. " + LEVEL_MIN + " to " + LEVEL_MAX + ".";

    private static final String SECONDS_COMMENT =
            "Base duration of the effect in seconds, before effect power. " + SECONDS_MIN + " to " + SECONDS_MAX + ".";

    /**
     * The %s is filled with the channel key, with underscores turned into spaces.
     */
    private static final String BONUS_COMMENT =
            "Change to the flask's %s as a fraction: 0.35 is 35 percent more, -0.30 is 30 percent less. " +
                    BONUS_MIN + " to " + BONUS_MAX + ".";

    private static final String RECIPE_COMMENT =
            "false removes the recipe that makes this item.";

    private static final String MAXIMUM_COMMENT =
            "Largest effect power multiplier that lengthens an effect infusion's duration: 2.0 means at most twice the base duration. " +
                    MAXIMUM_MIN + " to " + MAXIMUM_MAX + ".";

    /**
     * Keyed by item path from InfusionSpec.itemPath. It holds one entry for each spec tier that
     * exists in the roster given to parse.
     */
    private final Map<String, TierValues> values;
    private final Map<String, Boolean> recipes;
    private final float effectPowerMaximum;

    private InfusionValues(Map<String, TierValues> values, Map<String, Boolean> recipes, float effectPowerMaximum) {
        // Wrapping the maps as unmodifiable keeps a shared snapshot from being altered after
        // parse.
        this.values = Collections.unmodifiableMap(values);
        this.recipes = Collections.unmodifiableMap(recipes);
        this.effectPowerMaximum = effectPowerMaximum;
    }

    public static List<ConfigOption> options(Roster roster) {
        List<ConfigOption> options = new ArrayList<>();

        options.add(new ConfigOption(CATEGORY_GENERAL, OPTION_EFFECT_POWER_MAXIMUM, Double.toString(MAXIMUM_DEFAULT),
                MAXIMUM_COMMENT, ConfigOption.Type.DECIMAL));

        options.add(new ConfigOption(CATEGORY_RECIPES, BLANK_INFUSOR, "true", RECIPE_COMMENT, ConfigOption.Type.SWITCH));

        for (InfusionSpec spec : roster.specs()) {
            for (Tier tier : Tier.values()) {
                // A tier that a spec lacks gets no options and no recipe switch, just as it gets
                // no entry in parse.
                if (!spec.hasTier(tier)) {
                    continue;
                }

                String item = spec.itemPath(tier);
                String category = CATEGORY_INFUSIONS + "." + item;
                // The roster's shipped values become the defaults written to the file.
                TierValues shipped = spec.values(tier);

                options.add(new ConfigOption(category, OPTION_COST, Integer.toString(shipped.potencyCost()),
                        COST_COMMENT, ConfigOption.Type.INTEGER));

                // A modifier item gets one decimal option for each bonus channel it ships with.
                // Every other kind gets level and seconds instead.
                if (spec.kind() == Kind.MODIFIER) {
                    for (Map.Entry<Channel, Double> bonus : shipped.bonuses().entrySet()) {
                        String key = bonus.getKey().key();
                        options.add(new ConfigOption(category, key, Double.toString(bonus.getValue()),
                                String.format(BONUS_COMMENT, key.replace('_', ' ')), ConfigOption.Type.DECIMAL));
                    }
                } else {
                    options.add(new ConfigOption(category, OPTION_LEVEL, Integer.toString(shipped.level()),
                            LEVEL_COMMENT, ConfigOption.Type.INTEGER));
                    options.add(new ConfigOption(category, OPTION_SECONDS, Integer.toString(shipped.seconds()),
                            SECONDS_COMMENT, ConfigOption.Type.INTEGER));
                }

                // Recipe switches sit under the recipes category and are keyed by the bare item
                // path, for example recipes.<item>.
                options.add(new ConfigOption(CATEGORY_RECIPES, item, Boolean.TRUE.toString(),
                        RECIPE_COMMENT, ConfigOption.Type.SWITCH));
            }
        }

        return options;
    }

    public static InfusionValues defaults(Roster roster) {
        // With an empty raw map, every lookup is null and falls back without a warning. The result
        // is the shipped values, a maximum of 2.0, and every recipe enabled.
        return parse(roster, Collections.emptyMap(), new ArrayList<String>());
    }

    public static InfusionValues parse(Roster roster, Map<String, String> raw, List<String> warnings) {
        Map<String, TierValues> values = new HashMap<>();
        Map<String, Boolean> recipes = new HashMap<>();

        for (InfusionSpec spec : roster.specs()) {
            for (Tier tier : Tier.values()) {
                if (!spec.hasTier(tier)) {
                    continue;
                }

                String item = spec.itemPath(tier);
                TierValues shipped = spec.values(tier);
                // The trailing dot makes prefix plus key equal ConfigOption.path() for category
                // infusions.<item>, so raw.get finds the text registered by options.
                String prefix = CATEGORY_INFUSIONS + "." + item + ".";

                // For example, a raw cost of '150' is clamped to 100 with a warning, while a
                // missing entry silently gives the shipped cost.
                int cost = Ranges.intValue(prefix + OPTION_COST, raw.get(prefix + OPTION_COST),
                        shipped.potencyCost(), COST_MIN, COST_MAX, warnings);

                if (spec.kind() == Kind.MODIFIER) {
                    Map<Channel, Double> bonuses = new EnumMap<>(Channel.class);

                    // Only channels present in the shipped bonuses are read, so a key for any
                    // other channel is never looked up.
                    for (Map.Entry<Channel, Double> bonus : shipped.bonuses().entrySet()) {
                        String key = prefix + bonus.getKey().key();
                        bonuses.put(bonus.getKey(), Ranges.doubleValue(key, raw.get(key),
                                bonus.getValue(), BONUS_MIN, BONUS_MAX, warnings));
                    }

                    // Plants are carried over from the roster unchanged because no option exists
                    // for them.
                    values.put(item, TierValues.modifier(shipped.plants(), cost, bonuses));
                } else {
                    int level = Ranges.intValue(prefix + OPTION_LEVEL, raw.get(prefix + OPTION_LEVEL),
                            shipped.level(), LEVEL_MIN, LEVEL_MAX, warnings);
                    int seconds = Ranges.intValue(prefix + OPTION_SECONDS, raw.get(prefix + OPTION_SECONDS),
                            shipped.seconds(), SECONDS_MIN, SECONDS_MAX, warnings);

                    values.put(item, TierValues.effect(shipped.plants(), cost, level, seconds));
                }

                String recipeKey = CATEGORY_RECIPES + "." + item;
                // A recipe defaults to enabled when its entry is missing or is neither true nor
                // false.
                recipes.put(item, Ranges.booleanValue(recipeKey, raw.get(recipeKey), true, warnings));
            }
        }

        String blankKey = CATEGORY_RECIPES + "." + BLANK_INFUSOR;
        recipes.put(BLANK_INFUSOR, Ranges.booleanValue(blankKey, raw.get(blankKey), true, warnings));

        String maximumKey = CATEGORY_GENERAL + "." + OPTION_EFFECT_POWER_MAXIMUM;
        // For example, '0.5' is clamped up to 1.0 with a warning, and '25' is clamped down to
        // 10.0.
        double maximum = Ranges.doubleValue(maximumKey, raw.get(maximumKey), MAXIMUM_DEFAULT,
                MAXIMUM_MIN, MAXIMUM_MAX, warnings);

        // The value is narrowed to float, and anything in the clamped range of 1.0 to 10.0 fits.
        return new InfusionValues(values, recipes, (float) maximum);
    }

    public TierValues of(InfusionSpec spec, Tier tier) {
        TierValues result = values.get(spec.itemPath(tier));

        // Null means the tier was absent from the roster given to parse. This throws instead of
        // returning defaults.
        if (result == null) {
            throw new IllegalArgumentException("No values for " + spec.itemPath(tier));
        }

        return result;
    }

    public boolean recipeEnabled(String itemPath) {
        Boolean enabled = recipes.get(itemPath);
        // Paths that parse never stored count as enabled. Only an explicit false disables a
        // recipe.
        return enabled == null || enabled;
    }

    public float effectPowerMaximum() {
        return effectPowerMaximum;
    }
}
