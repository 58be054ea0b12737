/*
 * Holds the spec, tier and tier values shared by both infusion kinds and answers the flask's
 * common questions from them: potency cost from the tier values, a journal key from the item path,
 * and conflicts through FamilyRules.
 */
package com.veldemex.elusiveinfusions.infusion;

import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Tier;
import com.veldemex.elusiveinfusions.roster.TierValues;
import com.veldemex.elusiveinfusions.rules.FamilyRules;
import com.veldemex.everfillingflasks.api.InfusionDefinition;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Common identity, journal page and conflict behavior of a roster-backed infusion. */
abstract class RosterInfusion implements InfusionDefinition {

    private final InfusionSpec spec;
    private final Tier tier;
    private final TierValues values;

    RosterInfusion(InfusionSpec spec, Tier tier, TierValues values) {
        this.spec = spec;
        this.tier = tier;
        this.values = values;
    }

    protected final InfusionSpec spec() {
        return spec;
    }

    protected final TierValues values() {
        return values;
    }

    @Override
    public int potencyCost(ItemStack infusion) {
        return values.potencyCost();
    }

    @Override
    public String journalText(ItemStack stack) {
        // Built from the same itemPath the item registers under, so each spec and tier gets its
        // own key.
        return "elusiveinfusions.journal." + spec.itemPath(tier);
    }

    @Override
    public boolean conflictsWith(ItemStack self, ItemStack other) {
        Item item = other.func_77973_b();
        // Other stacks whose item has no roster identity never conflict; only pairs of roster
        // items reach FamilyRules.
        if (!(item instanceof InfusionIdentity)) {
            return false;
        }
        InfusionIdentity identity = (InfusionIdentity) item;
        return FamilyRules.conflict(spec, tier, identity.spec(), identity.tier());
    }
}
