// Stand-in for Forge's shaped ore recipe: keeps the result and the parts; no matching logic.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ShapedOreRecipe extends OreRecipe {

    public ShapedOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
        super(result, recipe);
    }
}
