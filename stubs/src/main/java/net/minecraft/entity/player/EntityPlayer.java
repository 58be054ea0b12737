// Stand-in for the game's player: keeps the effects it is given, one per effect.
package net.minecraft.entity.player;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;

public class EntityPlayer {

    private final Map<Potion, PotionEffect> effects = new LinkedHashMap<>();

    /** Adds the effect. */
    public void func_70690_d(PotionEffect effect) {
        effects.put(effect.getPotion(), effect);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return effects.values();
    }
}
