// Stand-in for the game's recipe type: the result and the parts, for the game's part to read.
package net.minecraft.item.crafting;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {

    ItemStack getRecipeOutput();

    /** The recipe as it was given: pattern rows and keys for a shaped recipe, the inputs for a shapeless one. */
    List<Object> getParts();
}
