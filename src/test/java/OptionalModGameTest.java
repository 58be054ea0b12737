/*
 * Starts the mod once with lunarmagic loaded, sunpetal left out of the plants and the warding
 * recipe switched off in a config file written before pre-init. It then checks which recipes
 * survive and how the missing effect shows, using GameTest's lookup helpers on the same static
 * registries. Six infusion items exist here, GameTest's five plus moonlit, but only vigor and
 * mending keep their recipes. Both concentrated tiers lose theirs to the missing sunpetal, warding
 * to the config and moonlit to its unregistered effect.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veldemex.elusiveinfusions.LogCapture;
import com.veldemex.elusiveinfusions.Tags;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.minecraftforge.fml.common.Loader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The mod started with the optional mod lunarmagic, whose effect is not registered, without the
 * plant sunpetal, and with the warding recipe switched off in the config file.
 */
public class OptionalModGameTest {

    @ClassRule
    public static final TemporaryFolder FOLDER = new TemporaryFolder();

    private static LogCapture log;

    @BeforeClass
    public static void startGame() throws IOException {
        log = new LogCapture();
        File config = FOLDER.newFolder();
        // The file is written before start so that pre-init reads it. It sets only one recipes
        // key, and every other option, being absent, keeps its default without a warning.
        Files.write(new File(config, "elusiveinfusions.cfg").toPath(),
                "[recipes]\nwarding_infusion=false\n".getBytes(StandardCharsets.UTF_8));
        Loader.loadMods("everfillingflasks", "elusiveflora", Tags.MOD_ID, "lunarmagic");
        ExampleGame.start(config, "heartroot", "dewmoss", "ironbloom", "nightshade");
    }

    @Test
    public void dropsTheRecipesOfASwitchedOffItemAnUnregisteredEffectAndAnUnregisteredPlant() {
        assertNotNull("its mod is loaded", GameTest.definition("moonlit_infusion"));
        assertNull(GameTest.recipe("moonlit_infusion"));
        assertTrue(log.lines.contains("Infusion moonlit applies nothing and has no recipe: its effect"
                + " lunarmagic:moonsight is not registered"));
        assertNull(GameTest.recipe("concentrated_vigor_infusion"));
        assertTrue(log.lines.contains("No recipe for elusiveinfusions:concentrated_vigor_infusion:"
                + " plant elusiveflora:sunpetal is not registered"));
        assertNull(GameTest.recipe("warding_infusion"));
        assertNotNull(GameTest.recipe("blank_infusor"));
        // Two of six: the blank infusor's recipe is still registered, but it is not counted here.
        assertTrue(log.lines.contains("Registered 2 infusion recipes for 6 infusion items"));
    }

    @Test
    public void anUnavailableEffectIsDescribedByItsIdAndGivesNothing() {
        assertEquals("Would give lunarmagic:moonsight, which is not available",
                GameTest.definition("moonlit_infusion").effectDescription(GameTest.stack("moonlit_infusion")).func_150254_d());
        // The moonlit item still has a definition, yet drinking it gives the player no effect.
        assertNull(GameTest.drink("moonlit_infusion", 0f));
    }
}
