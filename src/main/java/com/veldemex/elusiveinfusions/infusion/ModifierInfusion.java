/*
 * Copies a tier's channel-to-fraction bonus map into two arrays at construction. Whenever the
 * flask asks for contributions, it passes each fraction to the FlaskBonuses method for its
 * channel. Every call adds the same fixed bonuses, since contribute ignores the stack and the
 * player.
 */
package com.veldemex.elusiveinfusions.infusion;

import com.veldemex.elusiveinfusions.roster.Channel;
import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Tier;
import com.veldemex.elusiveinfusions.roster.TierValues;
import com.veldemex.everfillingflasks.api.FlaskBonuses;

import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/** Adds a fixed, tier-scaled bonus of one or more channels. */
final class ModifierInfusion extends RosterInfusion {

    /**
     * These arrays are parallel: channels[i] pairs with fractions[i]. They are filled once, in the
     * map's iteration order.
     */
    private final Channel[] channels;
    private final float[] fractions;

    ModifierInfusion(InfusionSpec spec, Tier tier, TierValues values) {
        super(spec, tier, values);
        Map<Channel, Double> bonuses = values.bonuses();
        channels = new Channel[bonuses.size()];
        fractions = new float[bonuses.size()];
        int cursor = 0;
        for (Map.Entry<Channel, Double> bonus : bonuses.entrySet()) {
            channels[cursor] = bonus.getKey();
            // Double values narrow to float here, so a bonus of 0.25 stays exact while one such as
            // 0.1 keeps only float precision.
            fractions[cursor] = bonus.getValue().floatValue();
            cursor++;
        }
    }

    @Override
    public void contribute(ItemStack infusion, EntityPlayer player, FlaskBonuses bonuses) {
        for (int i = 0; i < channels.length; i++) {
            float fraction = fractions[i];
            // For example, a map holding HEALING 0.25 and DRINK_SPEED 0.1 makes one healing(0.25f)
            // call and one drinkSpeed(0.1f) call, in the order the arrays were filled.
            switch (channels[i]) {
                case HEALING:
                    bonuses.healing(fraction);
                    break;
                case DRINK_SPEED:
                    bonuses.drinkSpeed(fraction);
                    break;
                case HIT_RESISTANCE:
                    bonuses.hitResistance(fraction);
                    break;
                case RECHARGE_SPEED:
                    bonuses.rechargeSpeed(fraction);
                    break;
                case EFFECT_POWER:
                    bonuses.effectPower(fraction);
                    break;
                default:
                    // Reached only by a Channel constant with no case here, so a new channel must
                    // be added to this switch or contribute throws.
                    throw new IllegalStateException("Unmapped channel " + channels[i]);
            }
        }
    }
}
