/*
 * Registers the crafting recipes when the recipe registry event fires: a shaped recipe for the
 * blank infusor, then one shapeless recipe per infusion item. Each recipe is gated by its config
 * switch. Infusion recipes are also gated by OptionalEffects, which must be resolved against the
 * bundled roster before any per-item query. A Standard infusion is crafted from the blank infusor
 * and a Concentrated one from its family's Standard item, plus plant stacks taken from the config
 * values. If any plant cannot be found in the item registry, the whole recipe is dropped with a
 * warning, and the final log line reports how many were registered.
 */
package com.veldemex.elusiveinfusions.recipe;

import com.veldemex.elusiveinfusions.ElusiveInfusionsMod;
import com.veldemex.elusiveinfusions.Tags;
import com.veldemex.elusiveinfusions.config.InfusionConfig;
import com.veldemex.elusiveinfusions.config.InfusionValues;
import com.veldemex.elusiveinfusions.integration.OptionalEffects;
import com.veldemex.elusiveinfusions.item.ItemInfusion;
import com.veldemex.elusiveinfusions.item.ModItems;
import com.veldemex.elusiveinfusions.roster.PlantCount;
import com.veldemex.elusiveinfusions.roster.Roster;
import com.veldemex.elusiveinfusions.roster.Tier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.oredict.ShapedOreRecipe;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Registers the recipes, each gated by its recipe switch and by whether the infusion's optional effect
 * is available.
 */
@Mod.EventBusSubscriber(modid = Tags.MOD_ID)
public final class RecipeRegistrar
{
    /** The plant registry namespace. */
    private static final String PLANT_MOD_ID = "elusiveflora";

    /**
     * Only the static event handler is used, so no instance is ever made.
     */
    private RecipeRegistrar()
    {
    }

    /** Registers every enabled, reachable recipe. */
    @SubscribeEvent
    public static void onRegisterRecipes(final RegistryEvent.Register<IRecipe> event)
    {
        final Item blank = ModItems.blankInfusor();
        // The config values are read once per event and serve every switch check and plant list
        // below.
        final InfusionValues values = InfusionConfig.current();

        // This switch controls only the blank infusor's own recipe. Standard infusion recipes
        // still take the blank item as input when it is off.
        if (values.recipeEnabled(InfusionValues.BLANK_INFUSOR))
        {
            // Four iron nuggets form a cross around the block, with the corners empty. The recipe
            // takes the output item's registry name.
            event.getRegistry().register(new ShapedOreRecipe(
                    null,
                    new ItemStack(blank),
                    " N ",
                    "NBN",
                    " N ",
                    'N', "nuggetIron",
                    'B', Blocks.field_150411_aY)
                .setRegistryName(blank.getRegistryName()));
        }

        // Resolved once, queried per item.
        OptionalEffects.resolve(Roster.bundled());
        // This counts only recipes actually registered, so it can be lower than the item count
        // logged at the end.
        int registered = 0;

        for (ItemInfusion item : ModItems.infusions())
        {
            // The switch key is the func_110623_a value of the item's registry name.
            if (!values.recipeEnabled(item.getRegistryName().func_110623_a()))
            {
                continue;
            }

            // This relies on the resolve call above having run for this event.
            if (!OptionalEffects.recipeAllowed(item.spec()))
            {
                continue;
            }

            // Standard infusions build on the blank infusor, Concentrated ones on their Standard infusion.
            final Item base = item.tier() == Tier.STANDARD
                    ? blank
                    : ModItems.infusion(item.spec(), Tier.STANDARD);

            // A fresh list is made per item, so stacks added before addPlants gives up are simply
            // discarded.
            final List<Object> inputs = new ArrayList<Object>();
            inputs.add(new ItemStack(base));

            // Example: a Standard family with plants 2xa+1xb gives the inputs base, a, a, b, which
            // is four stacks.
            if (!addPlants(inputs, item, values))
            {
                continue;   // warned; the recipe stays unregistered
            }

            // The recipe shares the output item's registry name, which keeps names distinct since
            // item names are.
            event.getRegistry().register(new ShapelessOreRecipe(
                    null, new ItemStack(item), inputs.toArray())
                .setRegistryName(item.getRegistryName()));
            registered++;
        }

        // Example: with 10 infusion items and 2 switched off, this logs 8 recipes for 10 items.
        ElusiveInfusionsMod.LOGGER.info("Registered {} infusion recipes for {} infusion items",
                registered, ModItems.infusions().size());
    }

    /** Appends one stack per plant unit; a plant absent from the registry drops the whole recipe. */
    private static boolean addPlants(final List<Object> inputs, final ItemInfusion item, final InfusionValues values)
    {
        // Plant lists come from the config values for this spec and tier, not straight from the
        // roster.
        for (PlantCount plant : values.of(item.spec(), item.tier()).plants())
        {
            // Each plant path is resolved in the fixed plant namespace and looked up through the
            // Forge item registry.
            final Item plantItem = ForgeRegistries.ITEMS.getValue(new ResourceLocation(PLANT_MOD_ID, plant.plant()));
            if (plantItem == null)
            {
                ElusiveInfusionsMod.LOGGER.warn("No recipe for {}: plant {}:{} is not registered",
                        item.getRegistryName(), PLANT_MOD_ID, plant.plant());
                // It returns at the first missing plant, so later plants in the list are neither
                // checked nor warned about.
                return false;
            }

            // Each unit is its own one-item stack, so a count of 3 takes three crafting slots.
            for (int i = 0; i < plant.count(); i++)
            {
                inputs.add(new ItemStack(plantItem));
            }
        }
        return true;
    }
}
