package com.veldemex.elusiveinfusions.roster;

/**
 * A count of one plant item in a tier's recipe.
 */
public final class PlantCount
{
    /** The plant item's registry path in the elusiveflora namespace. */
    private final String plant;

    private final int count;

    /**
     * Only the parser builds these, and it guarantees a non-empty plant path and a count of at
     * least 1.
     */
    PlantCount(final String plant, final int count)
    {
        this.plant = plant;
        this.count = count;
    }

    /** The plant item's registry path in the elusiveflora namespace. */
    public String plant()
    {
        return plant;
    }

    public int count()
    {
        return count;
    }
}
