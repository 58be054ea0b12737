/*
 * Runs the mod's pre-init against a fresh temporary folder in each test and checks the config file
 * it writes and the values it reads back. A first preInit creates elusiveinfusions.cfg with
 * defaults, edit rewrites text in it, and a second preInit reads the result through
 * InfusionConfig.current. Each test instance has its own LogCapture, so the warnings counted are
 * only those logged during that test.
 */
package com.veldemex.elusiveinfusions.config;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veldemex.elusiveinfusions.ElusiveInfusionsMod;
import com.veldemex.elusiveinfusions.LogCapture;
import com.veldemex.elusiveinfusions.Tags;
import com.veldemex.elusiveinfusions.roster.Roster;
import com.veldemex.elusiveinfusions.roster.Tier;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private final LogCapture log = new LogCapture();

    /**
     * The mod is made active first so that pre-init runs as it would in the game.
     */
    private InfusionValues preInit() {
        Loader.setActiveMod(Tags.MOD_ID);
        new ElusiveInfusionsMod().preInit(new FMLPreInitializationEvent(folder.getRoot()));
        return InfusionConfig.current();
    }

    private File file() {
        return new File(folder.getRoot(), "elusiveinfusions.cfg");
    }

    private void edit(String from, String to) throws IOException {
        String text = new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8);
        // Failing when the old text is absent stops a changed default from turning the edit into a
        // silent no-op.
        assertTrue(from, text.contains(from));
        Files.write(file().toPath(), text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void preInitCreatesTheFileWithEveryOption() throws IOException {
        preInit();
        String text = new String(Files.readAllBytes(file().toPath()), StandardCharsets.UTF_8);
        for (ConfigOption option : InfusionValues.options(Roster.bundled())) {
            assertTrue(option.path(), text.contains("[" + option.category() + "]"));
            // Every option must appear under its [category] header as key=default text.
            assertTrue(option.path(), text.contains(option.key() + "=" + option.defaultText()));
        }
    }

    @Test
    public void anEditedValueIsUsedAtTheNextStart() throws IOException {
        preInit();
        // The edits take effect only through the second preInit, and valid values log nothing.
        edit("effectPowerMaximum=2.0", "effectPowerMaximum=3.5");
        edit("cost=25", "cost=40");
        InfusionValues values = preInit();
        assertEquals(3.5f, values.effectPowerMaximum(), 0f);
        assertEquals(40, values.of(Roster.bundled().family("warding"), Tier.STANDARD).potencyCost());
        assertTrue(log.lines.isEmpty());
    }

    @Test
    public void anOutOfRangeOrUnparsableValueIsClampedOrFallsBackWithAWarning() throws IOException {
        preInit();
        // Each bad value gives exactly one warning: 150 is clamped to the top of the range, 100,
        // while 'long', 'NaN' and 'maybe' fall back to the defaults 20, 2.0 and true.
        edit("cost=25", "cost=150");
        edit("seconds=20", "seconds=long");
        edit("effectPowerMaximum=2.0", "effectPowerMaximum=NaN");
        edit("warding_infusion=true", "warding_infusion=maybe");
        InfusionValues values = preInit();
        assertEquals(100, values.of(Roster.bundled().family("warding"), Tier.STANDARD).potencyCost());
        assertEquals(20, values.of(Roster.bundled().family("mending"), Tier.STANDARD).seconds());
        assertEquals(2.0f, values.effectPowerMaximum(), 0f);
        assertTrue(values.recipeEnabled("warding_infusion"));
        assertEquals(4, log.lines.size());
        for (String warning : asList("infusions.warding_infusion.cost is 150", "infusions.mending_infusion.seconds is 'long'",
                "general.effectPowerMaximum is 'NaN'", "recipes.warding_infusion is 'maybe'")) {
            // Logged warnings start with Configuration: followed by the option's path and the bad
            // value.
            assertTrue(warning, log.lines.stream().anyMatch(line -> line.startsWith("Configuration: " + warning)));
        }
    }

    @Test
    public void parseReadsEveryOptionThatOptionsWrites() {
        // Every path from options is set to none, which no option accepts, so each must give
        // exactly one warning. Fewer warnings than options would mean parse never reads some path.
        // The list that parse fills holds the bare text, starting with the path.
        Map<String, String> raw = new HashMap<>();
        List<ConfigOption> options = InfusionValues.options(Roster.bundled());
        for (ConfigOption option : options) {
            raw.put(option.path(), "none");
        }
        List<String> warnings = new ArrayList<>();
        InfusionValues.parse(Roster.bundled(), raw, warnings);
        assertEquals(options.size(), warnings.size());
        for (ConfigOption option : options) {
            assertTrue(option.path(), warnings.stream().anyMatch(warning -> warning.startsWith(option.path() + " is 'none'")));
        }
    }
}
