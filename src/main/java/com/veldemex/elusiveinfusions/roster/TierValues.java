package com.veldemex.elusiveinfusions.roster;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * One tier's recipe costs and drink values, as the roster states them.
 *
 * <p>Which of {@code level}/{@code seconds} and {@code bonuses} present is fixed by the kind; the parser
 * enforces it, so each factory leaves the other group at its never-read zero.</p>
 */
public final class TierValues
{
    /** The recipe's plant inputs. */
    private final List<PlantCount> plants;

    /** The potency cost. */
    private final int potencyCost;

    /** Modifier infusions only; empty otherwise. */
    private final Map<Channel, Double> bonuses;

    /** Effect infusions only; zero otherwise. */
    private final int level;

    /** Effect infusions only; zero otherwise. */
    private final int seconds;

    /**
     * The constructor is private, so only the two factories below can build an instance.
     */
    private TierValues(final List<PlantCount> plants, final int potencyCost, final Map<Channel, Double> bonuses,
                       final int level, final int seconds)
    {
        // The plant list is wrapped, not copied, so a caller that keeps and later changes its list
        // changes this tier as well.
        this.plants = Collections.unmodifiableList(plants);
        this.potencyCost = potencyCost;
        this.bonuses = Collections.unmodifiableMap(bonuses);
        this.level = level;
        this.seconds = seconds;
    }

    /** A modifier tier's values, with the effect group at its never-read zero. */
    public static TierValues modifier(final List<PlantCount> plants, final int potencyCost,
                                      final Map<Channel, Double> bonuses)
    {
        // The bonuses are copied into a fresh map that the caller cannot reach. The EnumMap copy
        // constructor needs either an EnumMap or a non-empty map; the parser supplies an EnumMap
        // with at least one entry.
        return new TierValues(plants, potencyCost, new EnumMap<Channel, Double>(bonuses), 0, 0);
    }

    /** An effect tier's values, with the bonus group at its never-read empty. */
    public static TierValues effect(final List<PlantCount> plants, final int potencyCost,
                                    final int level, final int seconds)
    {
        // A fresh empty map means bonuses() never returns null for an effect tier.
        return new TierValues(plants, potencyCost, new EnumMap<Channel, Double>(Channel.class), level, seconds);
    }

    public List<PlantCount> plants()
    {
        return plants;
    }

    public int potencyCost()
    {
        return potencyCost;
    }

    /** The bonuses by channel; empty for an effect tier. */
    public Map<Channel, Double> bonuses()
    {
        return bonuses;
    }

    /** The effect's level; zero for a modifier tier. */
    public int level()
    {
        return level;
    }

    /** The effect's duration in seconds; zero for a modifier tier. */
    public int seconds()
    {
        return seconds;
    }
}
