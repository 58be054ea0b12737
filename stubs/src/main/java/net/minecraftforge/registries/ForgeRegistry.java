// Stand-in for Forge's registry: entries kept by registry name, in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Forge rejects an entry with no registry name; this stub stores it under null.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {

    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @Override
    public void register(V value) {
        entries.put(value.getRegistryName(), value);
    }

    @Override
    public V getValue(ResourceLocation name) {
        return entries.get(name);
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return entries.containsKey(name);
    }

    @Override
    public Collection<V> getValuesCollection() {
        return entries.values();
    }
}
