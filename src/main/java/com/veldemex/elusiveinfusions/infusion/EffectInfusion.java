/*
 * Turns a roster effect entry into a drink reaction. After a flask drink, it looks up the resolved
 * potion for the entry's family, scales the tier's base seconds by the drink's effect power
 * through EffectDuration, and applies the result. effectDescription builds the matching tooltip
 * text. Both methods fall back when OptionalEffects has no potion for the family.
 */
package com.veldemex.elusiveinfusions.infusion;

import com.veldemex.elusiveinfusions.integration.OptionalEffects;
import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Tier;
import com.veldemex.elusiveinfusions.roster.TierValues;
import com.veldemex.elusiveinfusions.rules.EffectDuration;
import com.veldemex.everfillingflasks.api.DrinkOutcome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;

/** Applies a vanilla or modded effect on drink; the effect power prolongs it. */
final class EffectInfusion extends RosterInfusion {

    private static final String DESCRIPTION_KEY = "elusiveinfusions.effect.description";
    private static final String UNAVAILABLE_KEY = "elusiveinfusions.effect.unavailable";

    /**
     * Cap passed to EffectDuration along with the effect power; InfusionDefinitions fills it from
     * the configured effect power maximum.
     */
    private final float maximumMultiplier;

    EffectInfusion(InfusionSpec spec, Tier tier, TierValues values, float maximumMultiplier) {
        super(spec, tier, values);
        this.maximumMultiplier = maximumMultiplier;
    }

    @Override
    public void onDrinkCompleted(ItemStack infusion, ItemStack flask, EntityPlayer player,
            DrinkOutcome outcome) {
        Potion potion = OptionalEffects.potion(spec());
        // Null both when the family's effect id is not registered and when OptionalEffects.resolve
        // has not run yet, so nothing is applied in either case.
        if (potion == null) {
            return;
        }
        int ticks = EffectDuration.ticks(values().seconds(), outcome.effectPower(),
                maximumMultiplier);
        if (ticks <= 0) {
            return;
        }
        // The amplifier is zero-based, so a tier level of 1 becomes amplifier 0; the two flags
        // make the effect non-ambient with particles shown.
        player.func_70690_d(new PotionEffect(potion, ticks, values().level() - 1, false, true));
    }

    @Override
    public ITextComponent effectDescription(ItemStack infusion) {
        Potion potion = OptionalEffects.potion(spec());
        // Shows the raw effect id in place of a translated name, since there is no potion to name.
        if (potion == null) {
            return new TextComponentTranslation(UNAVAILABLE_KEY,
                    new TextComponentString(spec().effectId()));
        }
        return new TextComponentTranslation(DESCRIPTION_KEY,
                new TextComponentTranslation(potion.func_76393_a()),
                new TextComponentTranslation("enchantment.level." + values().level()),
                values().seconds());
    }
}
