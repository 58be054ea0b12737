/*
 * Decides whether an offered infusion clashes with a held one; only infusions of the same family
 * can conflict.
 */
package com.veldemex.elusiveinfusions.rules;

import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Tier;

public final class FamilyRules {
    private FamilyRules() {
    }

    public static boolean conflict(InfusionSpec held, Tier heldTier, InfusionSpec offered, Tier offeredTier) {
        if (!held.family().equals(offered.family())) {
            return false;
        }
        // Same family at the same tier is allowed unless the held infusion is unique; any tier
        // mismatch conflicts.
        return heldTier != offeredTier || held.unique();
    }
}
