// The example game: does the game's part with the stand-ins from stubs/. It loads the mod and
// starts it in the game's order, prints what a player sees, then fills and drinks one flask as the
// flask mod would.
//
// java -cp "target/classes:target/lib/*" example/ExampleGame.java <config folder> [mod:<id>...] [infusion...]

import com.veldemex.elusiveinfusions.ElusiveInfusionsMod;
import com.veldemex.elusiveinfusions.Tags;
import com.veldemex.elusiveinfusions.client.ClientModels;
import com.veldemex.elusiveinfusions.item.ModItems;
import com.veldemex.elusiveinfusions.recipe.RecipeRegistrar;
import com.veldemex.everfillingflasks.api.DrinkOutcome;
import com.veldemex.everfillingflasks.api.FlaskApi;
import com.veldemex.everfillingflasks.api.FlaskBonuses;
import com.veldemex.everfillingflasks.api.InfusionDefinition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * Everything passes through static registries and static maps, so main has to load the mods and
 * run start before show and drink, which only read what start registered.
 */
public class ExampleGame {

    /** The plants elusiveflora registers: the ones the bundled roster names. */
    static final String[] PLANTS = {"heartroot", "sunpetal", "dewmoss", "ironbloom", "nightshade"};

    /** The client's item colours. */
    static final ItemColors COLORS = new ItemColors();

    public static void main(String[] args) {
        // This is set before any mod class is used, so the level is in place when logging first
        // starts up.
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        // The flask mod, the plant mod and this mod are always loaded. Each mod:<id> argument adds
        // one more, and mod:lunarmagic is what lets the moonlit family register.
        Loader.loadMods("everfillingflasks", "elusiveflora", Tags.MOD_ID);
        List<String> infusions = new ArrayList<>();
        // args[0] is the config folder, so the loop starts at 1. Mod arguments may come anywhere
        // among the infusion paths, since all of them are loaded before start runs; the order of
        // infusion paths does matter, though, for which one a conflict refuses.
        for (int i = 1; i < args.length; i++) {
            if (args[i].startsWith("mod:")) {
                Loader.loadMods(args[i].substring("mod:".length()));
            } else {
                infusions.add(args[i]);
            }
        }
        // With no arguments args[0] throws, so the config folder must be given.
        start(new File(args[0]), PLANTS);
        show();
        drink(infusions);
    }

    /** Pre-init, then the registry events, then the client events, as the game fires them. */
    static void start(File configFolder, String... plants) {
        // The active mod sets the namespace of whatever is registered next. Plants registered
        // while elusiveflora is active come out as elusiveflora:heartroot and so on, which is how
        // the recipes name them.
        Loader.setActiveMod(Tags.MOD_ID);
        // Pre-init comes first because it reads elusiveinfusions.cfg in the folder, or creates it,
        // and the later registration steps use what it read.
        new ElusiveInfusionsMod().preInit(new FMLPreInitializationEvent(configFolder));

        Loader.setActiveMod("elusiveflora");
        // Plants go in before the mod's items and recipes, because a recipe whose plant is not
        // registered by then is dropped.
        for (String plant : plants) {
            ForgeRegistries.ITEMS.register(new Item().setRegistryName(plant));
        }
        Loader.setActiveMod(Tags.MOD_ID);
        ModItems.onRegisterItems(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));

        // The effect is registered before the recipes are built, because an infusion whose effect
        // is missing gets no recipe and applies nothing.
        Loader.setActiveMod("minecraft");
        ForgeRegistries.POTIONS.register(new Potion("effect.regeneration").setRegistryName("regeneration"));

        Loader.setActiveMod(Tags.MOD_ID);
        RecipeRegistrar.onRegisterRecipes(new RegistryEvent.Register<>(ForgeRegistries.RECIPES));
        // Models and colours come last. The colours land in COLORS, which show prints and GameTest
        // checks.
        ClientModels.onRegisterModels(new ModelRegistryEvent());
        ClientModels.onItemColors(new ColorHandlerEvent.Item(COLORS));
    }

    private static void show() {
        List<Item> items = new ArrayList<>();
        // The blank infusor comes first, then each registered infusion item.
        items.add(ModItems.blankInfusor());
        items.addAll(ModItems.infusions());
        for (Item item : items) {
            ItemStack stack = new ItemStack(item);
            // Both tint indexes are printed because infusions take their family colour on index 1
            // only.
            System.out.printf("%s (%s): model %s, colour %08x at tint 0 and %08x at tint 1, glint %s%n",
                    text(new TextComponentTranslation(item.getTranslationKey())), item.getRegistryName(),
                    ModelLoader.getModel(item), COLORS.getColor(stack, 0), COLORS.getColor(stack, 1),
                    item.func_77636_d(stack));
            List<String> tooltip = new ArrayList<>();
            // The two null arguments are passed straight through, and the call adds the tooltip
            // lines to the list it is given.
            item.func_77624_a(stack, null, tooltip, null);
            for (String line : tooltip) {
                System.out.println("    " + line);
            }
        }
        CreativeTabs tab = ModItems.blankInfusor().getCreativeTab();
        System.out.println("Creative tab " + text(new TextComponentTranslation(tab.getTranslationKey()))
                + ", icon " + tab.func_78016_d());
        // Every recipe in the registry is printed, the blank infusor's as well as the infusions'.
        for (IRecipe recipe : ForgeRegistries.RECIPES.getValuesCollection()) {
            System.out.println("Recipe " + recipe.getRegistryName() + ": " + recipe.getRecipeOutput()
                    + " from " + recipe.getParts());
        }
    }

    /** Fills one flask with these infusions, refusing one that conflicts, then drinks it. */
    private static void drink(List<String> infusions) {
        // The flask is the list of accepted stacks, and potency adds up the cost of each stack
        // that was accepted.
        List<ItemStack> flask = new ArrayList<>();
        int potency = 0;
        for (String path : infusions) {
            // Paths are looked up in this mod's namespace, so vigor_infusion means
            // elusiveinfusions:vigor_infusion.
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(Tags.MOD_ID, path));
            // An unknown path is refused here, and so is a registered item without a definition,
            // such as blank_infusor.
            if (item == null || FlaskApi.infusion(item) == null) {
                System.out.println("Refused " + path + ": not an infusion");
                continue;
            }
            ItemStack offered = new ItemStack(item);
            ItemStack conflict = null;
            // The definition of each held infusion judges the offered stack, and when several
            // conflict the last one found is the one named. Offering vigor_infusion and then
            // concentrated_vigor_infusion refuses the second.
            for (ItemStack held : flask) {
                if (FlaskApi.infusion(held.func_77973_b()).conflictsWith(held, offered)) {
                    conflict = held;
                }
            }
            if (conflict != null) {
                System.out.println("Refused " + path + ": it conflicts with " + conflict);
                continue;
            }
            flask.add(offered);
            InfusionDefinition definition = FlaskApi.infusion(item);
            potency += definition.potencyCost(offered);
            System.out.println("Flask holds " + path + ": potency " + definition.potencyCost(offered)
                    + "; " + text(new TextComponentTranslation(definition.journalText(offered)))
                    + "; " + text(definition.effectDescription(offered)));
        }
        System.out.println("Potency in all: " + potency);

        EntityPlayer player = new EntityPlayer();
        // Every contribution has to be in before the outcome is built, because DrinkOutcome reads
        // the effect_power total once, in its constructor: a total of 0.5 gives effect power 1.5.
        FlaskBonuses bonuses = new FlaskBonuses();
        for (ItemStack held : flask) {
            FlaskApi.infusion(held.func_77973_b()).contribute(held, player, bonuses);
        }
        System.out.println("Channels: " + bonuses.totals());
        DrinkOutcome outcome = new DrinkOutcome(bonuses);
        System.out.println("Drink with effect power " + outcome.effectPower());
        for (ItemStack held : flask) {
            // Every held infusion, modifier or effect, is told of the completed drink with the
            // same player and outcome, and each one gets its own new stack as the second argument.
            FlaskApi.infusion(held.func_77973_b()).onDrinkCompleted(held, new ItemStack(new Item()), player, outcome);
        }
        for (PotionEffect effect : player.getActivePotionEffects()) {
            System.out.println("Player has " + effect.getPotion().getRegistryName() + ", amplifier "
                    + effect.getAmplifier() + ", " + effect.getDuration() + " ticks");
        }
    }

    private static String text(ITextComponent component) {
        // A null component prints as no effect rather than failing.
        return component == null ? "no effect" : component.func_150254_d();
    }
}
