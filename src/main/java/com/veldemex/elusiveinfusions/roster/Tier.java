package com.veldemex.elusiveinfusions.roster;

/** A tier of an infusion family. */
public enum Tier
{
    /** The base item. The only tier Standard-only families have. */
    STANDARD,

    /** The upgraded tier, crafted from the Standard item. */
    CONCENTRATED
}
