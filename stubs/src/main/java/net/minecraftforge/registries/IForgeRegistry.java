// Stand-in for Forge's registry interface: only the members the mod and the example call.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {

    /** Registers the entry under its registry name. */
    void register(V value);

    /** The entry of that name, or null when absent. */
    V getValue(ResourceLocation name);

    boolean containsKey(ResourceLocation name);

    /** The entries in registration order. */
    Collection<V> getValuesCollection();
}
