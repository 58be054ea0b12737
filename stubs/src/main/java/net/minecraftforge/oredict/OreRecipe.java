// Stand-in helper for Forge's ore recipes: keeps the result and the parts; no matching logic.
package net.minecraftforge.oredict;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.registries.IForgeRegistryEntry;

abstract class OreRecipe extends IForgeRegistryEntry.Impl<IRecipe> implements IRecipe {

    private final ItemStack result;
    private final List<Object> parts;

    OreRecipe(ItemStack result, Object... recipe) {
        this.result = result;
        this.parts = Arrays.asList(recipe);
    }

    @Override
    public ItemStack getRecipeOutput() {
        return result;
    }

    @Override
    public List<Object> getParts() {
        return parts;
    }
}
