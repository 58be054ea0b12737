// Stand-in for the game's model location: a model and its variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation {

    private final String location;

    public ModelResourceLocation(ResourceLocation model, String variant) {
        this.location = model + "#" + variant;
    }

    @Override
    public String toString() {
        return location;
    }
}
