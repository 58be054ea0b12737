/*
 * Chooses the definition class by roster kind: MODIFIER entries get a ModifierInfusion and every
 * other kind gets an EffectInfusion. Both receive the configured tier values for that spec and
 * tier.
 */
package com.veldemex.elusiveinfusions.infusion;

import com.veldemex.elusiveinfusions.config.InfusionValues;
import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Kind;
import com.veldemex.elusiveinfusions.roster.Tier;
import com.veldemex.everfillingflasks.api.InfusionDefinition;

/** Builds the behavior a registered infusion uses, from its roster entry and tier. */
public final class InfusionDefinitions {

    private InfusionDefinitions() {}

    public static InfusionDefinition create(InfusionSpec spec, Tier tier, InfusionValues values) {
        // Only effect infusions take the configured effect power maximum.
        return spec.kind() == Kind.MODIFIER
                ? new ModifierInfusion(spec, tier, values.of(spec, tier))
                : new EffectInfusion(spec, tier, values.of(spec, tier),
                        values.effectPowerMaximum());
    }
}
