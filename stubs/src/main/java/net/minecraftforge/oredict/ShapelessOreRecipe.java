// Stand-in for Forge's shapeless ore recipe: keeps the result and the parts; no matching logic.
package net.minecraftforge.oredict;

import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class ShapelessOreRecipe extends OreRecipe {

    public ShapelessOreRecipe(ResourceLocation group, ItemStack result, Object... recipe) {
        super(result, recipe);
    }
}
