package com.veldemex.elusiveinfusions.integration;

import com.veldemex.elusiveinfusions.ElusiveInfusionsMod;
import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Kind;
import com.veldemex.elusiveinfusions.roster.Roster;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Existence of an entry's optional dependency, and reality of its optional effect. Effects are
 * resolved against the potion registry, so an effect whose id is not registered is treated as
 * absent.
 */
public final class OptionalEffects {

    /**
     * missingEffects takes the lookup as a parameter. This one queries the Forge potion registry.
     */
    private static final EffectLookup REGISTRY =
            effectId -> ForgeRegistries.POTIONS.containsKey(new ResourceLocation(effectId));
    private static final Map<String, Potion> POTIONS = new HashMap<>();
    private static boolean resolved;

    private OptionalEffects() {}

    /** Whether the entry's mod is loaded, hence whether its item may be registered at all. */
    public static boolean exists(InfusionSpec spec) {
        // A null requiresMod means the entry has no dependency.
        return spec.requiresMod() == null || Loader.isModLoaded(spec.requiresMod());
    }

    /** Resolves which optional effects actually exist, and warns about the ones that don't. */
    public static void resolve(Roster roster) {
        // Entries whose mod is not loaded are skipped entirely: no map slot and no warning.
        List<InfusionSpec> existing = new ArrayList<>();
        for (InfusionSpec spec : roster.specs()) {
            if (exists(spec)) {
                existing.add(spec);
            }
        }
        List<InfusionSpec> gone = missingEffects(existing, REGISTRY);
        // Cleared so that a repeated resolve keeps nothing from an earlier roster.
        POTIONS.clear();
        for (InfusionSpec spec : existing) {
            if (spec.kind() == Kind.EFFECT) {
                // Missing effects are stored as null, which potion() returns just as it would for
                // an absent key. Keys are families.
                POTIONS.put(spec.family(), gone.contains(spec) ? null
                        : ForgeRegistries.POTIONS.getValue(new ResourceLocation(spec.effectId())));
            }
        }
        for (InfusionSpec spec : gone) {
            ElusiveInfusionsMod.LOGGER.warn(
                    "Infusion {} applies nothing and has no recipe: its effect {} is not"
                            + " registered",
                    spec.family(), spec.effectId());
        }
        // Set only after the map is filled. Until then potion() is null for every spec, so drinks
        // apply nothing and recipeAllowed refuses every effect entry.
        resolved = true;
    }

    /** The existing entries whose effect id names nothing registered. */
    static List<InfusionSpec> missingEffects(Collection<InfusionSpec> existing,
            EffectLookup lookup) {
        List<InfusionSpec> gone = new ArrayList<>();
        for (InfusionSpec spec : existing) {
            if (spec.kind() == Kind.EFFECT && !lookup.isRegistered(spec.effectId())) {
                gone.add(spec);
            }
        }
        return gone;
    }

    /**
     * Whether the entry's recipe may be registered. A modifier needs no effect; an effect entry
     * needs its effect to be registered.
     */
    public static boolean recipeAllowed(InfusionSpec spec) {
        // Before resolve has run, this is true only for modifiers.
        return spec.kind() == Kind.MODIFIER || potion(spec) != null;
    }

    /** The effect a family applies, or null when it is unavailable or not yet resolved. */
    public static Potion potion(InfusionSpec spec) {
        return resolved ? POTIONS.get(spec.family()) : null;
    }

    /** Whether an effect id is registered. */
    interface EffectLookup {

        boolean isRegistered(String effectId);
    }
}
