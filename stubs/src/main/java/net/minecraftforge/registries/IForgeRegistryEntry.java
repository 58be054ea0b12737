// Stand-in for Forge's registry entry type: an entry knows the name it registers under.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {

    ResourceLocation getRegistryName();

    /** Keeps the registry name; a plain name goes in the namespace of the mod whose handler is running. */
    class Impl<V> implements IForgeRegistryEntry<V> {

        private ResourceLocation registryName;

        @SuppressWarnings("unchecked")
        public V setRegistryName(ResourceLocation name) {
            registryName = name;
            return (V) this;
        }

        public V setRegistryName(String name) {
            return setRegistryName(new ResourceLocation(Loader.activeModId(), name));
        }

        @Override
        public ResourceLocation getRegistryName() {
            return registryName;
        }
    }
}
