package com.veldemex.elusiveinfusions.infusion;

import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Tier;

/** What an elusive infusion is, independent of its Item class. */
public interface InfusionIdentity {

    /**
     * Lets conflict checks read the family and tier from the Item alone.
     */
    InfusionSpec spec();

    Tier tier();
}
