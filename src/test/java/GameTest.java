/*
 * Starts the game once for the whole class with a default config and all five plants, then checks
 * what the mod registered from the bundled roster: items, journal keys, recipes, bonuses, effects,
 * tooltips, models and colours. The registries and FlaskApi are static, so every test reads the
 * one state that startGame builds; the tests only build fresh players and bonuses and register
 * nothing. The helpers item, stack and definition look a path up in the mod's namespace.
 * OptionalModGameTest reuses definition, stack, recipe and drink against its own startup.
 */
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldemex.elusiveinfusions.LogCapture;
import com.veldemex.elusiveinfusions.Tags;
import com.veldemex.elusiveinfusions.item.ModItems;
import com.veldemex.everfillingflasks.api.DrinkOutcome;
import com.veldemex.everfillingflasks.api.FlaskApi;
import com.veldemex.everfillingflasks.api.FlaskBonuses;
import com.veldemex.everfillingflasks.api.InfusionDefinition;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The mod started by the example game with its default config and every plant. */
public class GameTest {

    /**
     * These are the five infusion items of the bundled roster when lunarmagic is absent; warding
     * has no concentrated tier, so its concentrated item is missing from the list.
     */
    static final List<String> INFUSIONS = asList("vigor_infusion", "concentrated_vigor_infusion",
            "mending_infusion", "concentrated_mending_infusion", "warding_infusion");

    /**
     * A class rule, so one folder serves the single startup in startGame.
     */
    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static LogCapture log;

    @BeforeClass
    public static void startGame() throws IOException {
        // The capture is attached before loading and starting, so it holds the lines logged during
        // registration, such as the recipe count.
        log = new LogCapture();
        Loader.loadMods("everfillingflasks", "elusiveflora", Tags.MOD_ID);
        // These are the same three mods as ExampleGame.main, with no extra mod, so moonlit stays
        // out.
        ExampleGame.start(FOLDER.newFolder(), ExampleGame.PLANTS);
    }

    static Item item(String path) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(Tags.MOD_ID, path));
    }

    static ItemStack stack(String path) {
        return new ItemStack(item(path));
    }

    static InfusionDefinition definition(String path) {
        return FlaskApi.infusion(item(path));
    }

    /**
     * Gives the text a player would read for a key, so that it can be compared with the raw key.
     */
    static String translated(String key) {
        return new TextComponentTranslation(key).func_150254_d();
    }

    @Test
    public void registersTheBlankInfusorAndEachFamilysTiersWithTheirDefinitionsAndJournal() {
        // The blank infusor has a journal page but no infusion definition.
        assertEquals("elusiveinfusions.journal.blank_infusor", FlaskApi.journalKey(ModItems.blankInfusor()));
        assertEquals(INFUSIONS.size(), ModItems.infusions().size());
        for (String path : INFUSIONS) {
            // journalText hands back the key itself, elusiveinfusions.journal.<path>. The next two
            // checks show that this key, and the item's name key, each translate to something
            // other than themselves.
            assertEquals(path, "elusiveinfusions.journal." + path, definition(path).journalText(stack(path)));
            assertNotEquals(path, translated("elusiveinfusions.journal." + path), definition(path).journalText(stack(path)));
            assertNotEquals(path, item(path).getTranslationKey(), translated(item(path).getTranslationKey()));
        }
        // Warding is standard only and moonlit needs lunarmagic, so neither item exists here.
        assertNull("Standard only", item("concentrated_warding_infusion"));
        assertNull("its mod is absent", item("moonlit_infusion"));
    }

    @Test
    public void registersTheBlankInfusorRecipeAndEachInfusionFromItsBaseAndPlants() {
        // The blank infusor's recipe is shaped: the three rows come first, then each key letter
        // followed by what it stands for, an ore name for N and a block for B.
        assertEquals(asList(" N ", "NBN", " N ", 'N', "nuggetIron", 'B', Blocks.field_150411_aY),
                recipe("blank_infusor").getParts());
        // A standard tier is made from the blank infusor plus its plants, each plant repeated by
        // its count, so 2xheartroot gives two heartroot entries.
        assertEquals("[elusiveinfusions:blank_infusor, elusiveflora:heartroot, elusiveflora:heartroot]",
                recipe("vigor_infusion").getParts().toString());
        // A concentrated tier starts from its standard item instead of the blank infusor, then
        // adds its own plants.
        assertEquals("[elusiveinfusions:mending_infusion, elusiveflora:dewmoss, elusiveflora:dewmoss,"
                + " elusiveflora:sunpetal, elusiveflora:sunpetal]",
                recipe("concentrated_mending_infusion").getParts().toString());
        for (String path : INFUSIONS) {
            assertEquals(item(path), recipe(path).getRecipeOutput().func_77973_b());
        }
        // The count covers infusion recipes only; the blank infusor's recipe is not one of the
        // five.
        assertTrue(log.lines.contains("Registered 5 infusion recipes for 5 infusion items"));
    }

    static IRecipe recipe(String path) {
        return ForgeRegistries.RECIPES.getValue(new ResourceLocation(Tags.MOD_ID, path));
    }

    @Test
    public void aModifierInfusionAddsItsBonusesToTheFlasksChannels() {
        FlaskBonuses bonuses = new FlaskBonuses();
        // Contributions add up per channel across all three stacks, so neither the order nor a
        // second vigor stack is lost.
        for (String path : asList("concentrated_vigor_infusion", "warding_infusion", "vigor_infusion")) {
            definition(path).contribute(stack(path), new EntityPlayer(), bonuses);
        }
        Map<String, Float> expected = new HashMap<>();
        // Healing is the sum of two contributions, 0.3 and 0.15, and a negative bonus such as -0.1
        // for drink_speed stays negative in the totals.
        expected.put("healing", 0.3f + 0.15f);
        expected.put("effect_power", 0.25f);
        expected.put("hit_resistance", 0.2f);
        expected.put("drink_speed", -0.1f);
        assertEquals(expected, bonuses.totals());
    }

    @Test
    public void anEffectInfusionGivesItsEffectAtItsLevelForItsSecondsTimesEffectPowerUpToTheMaximum() {
        // With no effect-power bonus the outcome's power is 1, so the duration is the base 30
        // seconds at 20 ticks each, 600 ticks. Amplifier 1 is level 2.
        PotionEffect effect = drink("concentrated_mending_infusion", 0f);
        assertEquals(new ResourceLocation("minecraft:regeneration"), effect.getPotion().getRegistryName());
        assertEquals(1, effect.getAmplifier());
        assertEquals(30 * 20, effect.getDuration());
        // A bonus of 0.5 makes the power 1.5, giving 900 ticks. A bonus of 4 makes the power 5,
        // which is cut to the maximum of 2, giving 1200 ticks.
        assertEquals(30 * 20 * 1.5, drink("concentrated_mending_infusion", 0.5f).getDuration(), 0);
        assertEquals("capped at the default maximum of 2", 30 * 20 * 2, drink("concentrated_mending_infusion", 4f).getDuration());
    }

    /**
     * Drinks one stack of the path on a fresh player and returns the first effect given, or null
     * when none is given; the second stack argument is null here.
     */
    static PotionEffect drink(String path, float effectPower) {
        FlaskBonuses bonuses = new FlaskBonuses();
        bonuses.effectPower(effectPower);
        EntityPlayer player = new EntityPlayer();
        definition(path).onDrinkCompleted(stack(path), null, player, new DrinkOutcome(bonuses));
        return player.getActivePotionEffects().isEmpty() ? null : player.getActivePotionEffects().iterator().next();
    }

    @Test
    public void describesTheEffectWithItsLevelAndBaseSeconds() {
        // The text is built from untranslated keys here. The level shows as 2 for amplifier 1, and
        // the seconds are the base value, not scaled by effect power.
        assertEquals("Gives effect.regeneration enchantment.level.2 for 30 seconds",
                definition("concentrated_mending_infusion").effectDescription(stack("concentrated_mending_infusion")).func_150254_d());
    }

    @Test
    public void costsItsPotencyAndConflictsWithItsFamilyAtAnotherTierOrAUniqueOneAtTheSameTier() {
        assertEquals(25, definition("warding_infusion").potencyCost(stack("warding_infusion")));
        // A family conflicts with itself at another tier, and a unique family conflicts with
        // itself even at the same tier. A stackable family at the same tier, another family and a
        // non-infusion item do not conflict.
        assertTrue(conflict("vigor_infusion", "concentrated_vigor_infusion"));
        assertTrue(conflict("warding_infusion", "warding_infusion"));
        assertFalse("stackable", conflict("vigor_infusion", "vigor_infusion"));
        assertFalse("other family", conflict("vigor_infusion", "mending_infusion"));
        assertFalse("no infusion", conflict("vigor_infusion", "blank_infusor"));
    }

    static boolean conflict(String held, String offered) {
        return definition(held).conflictsWith(stack(held), stack(offered));
    }

    @Test
    public void tooltipsTellUniqueOrStackableAndWhatLastsLongerAndConcentratedOnesGlint() {
        // Every infusion's first line states unique or stackable, and concentrated vigor and
        // mending each add one more line about duration.
        assertEquals(asList("\u00a77Stackable: several fit in one flask"), tooltip("vigor_infusion"));
        assertEquals(asList("\u00a77Stackable: several fit in one flask", "\u00a77Lengthens the effects of other infusions"),
                tooltip("concentrated_vigor_infusion"));
        assertEquals(asList("\u00a77Stackable: several fit in one flask", "\u00a77Effect power makes its effect last longer"),
                tooltip("mending_infusion"));
        assertEquals(asList("\u00a77Unique: one of its kind per flask"), tooltip("warding_infusion"));
        // Only the concentrated tier answers true here; this is the value ExampleGame prints as
        // glint.
        assertTrue(item("concentrated_vigor_infusion").func_77636_d(stack("concentrated_vigor_infusion")));
        assertFalse(item("vigor_infusion").func_77636_d(stack("vigor_infusion")));
    }

    static List<String> tooltip(String path) {
        List<String> lines = new ArrayList<>();
        item(path).func_77624_a(stack(path), null, lines, null);
        return lines;
    }

    @Test
    public void infusionsShareOneModelAndTakeTheFamilyColourOnTintIndexOneOnly() {
        // The blank infusor has its own model, while every infusion tier of every family shares
        // elusiveinfusions:infusion.
        assertEquals("elusiveinfusions:blank_infusor#inventory", ModelLoader.getModel(ModItems.blankInfusor()).toString());
        for (String path : INFUSIONS) {
            assertEquals("elusiveinfusions:infusion#inventory", ModelLoader.getModel(item(path)).toString());
        }
        // The vigor family colour 0xc8403a comes back on tint index 1 only, and index 0 gives
        // 0xFFFFFFFF instead.
        assertEquals(0xc8403a, ExampleGame.COLORS.getColor(stack("concentrated_vigor_infusion"), 1));
        assertEquals(0xFFFFFFFF, ExampleGame.COLORS.getColor(stack("concentrated_vigor_infusion"), 0));
    }
}
