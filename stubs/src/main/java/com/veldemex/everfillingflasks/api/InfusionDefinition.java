// Stand-in for the everfillingflasks API: what a flask asks of an infusion placed in it.
package com.veldemex.everfillingflasks.api;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;

public interface InfusionDefinition {

    /** Potency the infusion uses while it sits in a flask. */
    int potencyCost(ItemStack infusion);

    /** The journal page's translation key. */
    String journalText(ItemStack stack);

    /** Whether this infusion, held in a flask, refuses the other one. */
    boolean conflictsWith(ItemStack self, ItemStack other);

    /** Adds the infusion's bonuses to the flask's channels before a drink. */
    default void contribute(ItemStack infusion, EntityPlayer player, FlaskBonuses bonuses) {
    }

    /** Runs after a completed drink. */
    default void onDrinkCompleted(ItemStack infusion, ItemStack flask, EntityPlayer player, DrinkOutcome outcome) {
    }

    /** What the infusion does on a drink; null when it describes nothing. */
    default ITextComponent effectDescription(ItemStack infusion) {
        return null;
    }
}
