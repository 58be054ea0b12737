package com.veldemex.elusiveinfusions.roster;

/**
 * One infusion family, as read from one roster row.
 *
 * <p>A family is immutable data. When {@code concentrated == null} the family has only the Standard
 * tier.</p>
 */
public final class InfusionSpec
{
    private final String family;
    private final String displayName;
    private final Kind kind;
    private final boolean unique;
    private final String requiresMod;
    private final String effectId;
    private final TierValues standard;
    private final TierValues concentrated;

    /** The spec's bottle color, 0xRRGGBB. */
    private final int color;

    /**
     * This constructor does no checking of its own; it relies on the roster parser having
     * validated every field.
     */
    InfusionSpec(final String family, final String displayName, final Kind kind, final boolean unique,
                 final String requiresMod, final String effectId,
                 final TierValues standard, final TierValues concentrated, final int color)
    {
        this.family = family;
        this.displayName = displayName;
        this.kind = kind;
        this.unique = unique;
        this.requiresMod = requiresMod;
        this.effectId = effectId;
        this.standard = standard;
        this.concentrated = concentrated;
        this.color = color;
    }

    /** The spec's bottle color, 0xRRGGBB. */
    public int color()
    {
        return color;
    }

    /** The lowercase, unique family token the item paths derive from. */
    public String family()
    {
        return family;
    }

    /** The row's display phrase. */
    public String displayName()
    {
        return displayName;
    }

    public Kind kind()
    {
        return kind;
    }

    public boolean unique()
    {
        return unique;
    }

    /** The modid the family requires, or null when none. */
    public String requiresMod()
    {
        return requiresMod;
    }

    /** The effect infusion's effect registry name, or null for a modifier infusion. */
    public String effectId()
    {
        return effectId;
    }

    /** Returns true when this family has an item of the given tier — Standard always does. */
    public boolean hasTier(final Tier tier)
    {
        // Standard always exists; Concentrated exists only when the row filled conc_plants.
        return tier == Tier.STANDARD || concentrated != null;
    }

    /** Returns the tier's values, refusing a tier the family does not have. */
    public TierValues values(final Tier tier)
    {
        if (tier == Tier.STANDARD)
        {
            return standard;
        }

        // Callers should check hasTier first; asking for a missing Concentrated tier is an error,
        // not a null.
        if (concentrated == null)
        {
            throw new IllegalArgumentException("Family " + family + " has no Concentrated version");
        }
        return concentrated;
    }

    /** The registry path of the given tier's item: {@code <family>_infusion} or {@code concentrated_<family>_infusion}. */
    public String itemPath(final Tier tier)
    {
        // For family "frost", this gives "frost_infusion" for Standard and
        // "concentrated_frost_infusion" for Concentrated.
        return tier == Tier.STANDARD ? family + "_infusion" : "concentrated_" + family + "_infusion";
    }
}
