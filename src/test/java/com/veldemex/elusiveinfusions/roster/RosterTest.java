/*
 * Parses roster text through Roster.parse and checks both the bundled roster and the refusal of
 * malformed ones. HEADER lists the 17 columns in order, and MODIFIER and EFFECT are valid rows;
 * each bad row below is one of them with one change. A refusal must throw RosterFormatException
 * with a message that carries the line number and the reason.
 */
package com.veldemex.elusiveinfusions.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;

public class RosterTest {

    private static final String HEADER = "family,display_name,kind,unique,requires_mod,effect_id,"
            + "std_plants,std_cost,std_bonuses,std_level,std_seconds,"
            + "conc_plants,conc_cost,conc_bonuses,conc_level,conc_seconds,color";
    /**
     * A standard-only modifier row: std_level, std_seconds and every conc_ cell stay empty.
     */
    private static final String MODIFIER = "vigor,Vigor,modifier,no,,,2xheartroot,10,healing:0.15,,,,,,,,#c8403a";
    /**
     * A standard-only effect row: it names an effect, a level and seconds, and leaves std_bonuses
     * empty.
     */
    private static final String EFFECT = "mending,Mending,effect,no,,minecraft:regeneration,2xdewmoss,15,,1,20,,,,,,#e86fa8";

    @Test
    public void theBundledRosterLoadsAndFindsAFamilyByName() {
        InfusionSpec warding = Roster.bundled().family("warding");
        assertEquals(Kind.MODIFIER, warding.kind());
        assertTrue(warding.unique());
        assertFalse(warding.hasTier(Tier.CONCENTRATED));
        assertEquals(0x7d8a99, warding.color());
        assertEquals("lunarmagic", Roster.bundled().family("moonlit").requiresMod());
        assertNull(Roster.bundled().family("nothing"));
    }

    @Test
    public void aMalformedRosterIsRefusedWithItsLineNumber() throws IOException {
        // Header problems are refused before any row is read: empty text, then a wrong column
        // count, then a wrong column name given by its position.
        refused("", "Roster is empty");
        refused("family,kind", "Roster header has 2 columns, expected 17");
        refused(HEADER.replace("color", "colour"), "Roster column 17 is 'colour', expected 'color'");
        String[][] rows = {
            {MODIFIER + ",", "has 18 cells, expected 17"},
            {MODIFIER.replace("vigor,", "Vigor,"), "family 'Vigor' must be"},
            {MODIFIER.replace("modifier", "potion"), "unknown kind 'potion'"},
            {MODIFIER.replace(",no,", ",maybe,"), "unique must be yes or no"},
            {EFFECT.replace("minecraft:regeneration", "regeneration"), "needs an effect_id"},
            {MODIFIER.replace(",,,2x", ",,minecraft:speed,2x"), "a modifier infusion has no effect_id"},
            {MODIFIER.replace(",,,,,#", ",,5,,,#"), "Concentrated values without conc_plants"},
            {MODIFIER.replace("2xheartroot", "2xheartroot+"), "std_plants entry '' is not <count>x<plant>"},
            {MODIFIER.replace("2xheartroot", "0xheartroot"), "std_plants count must be at least 1"},
            {MODIFIER.replace("healing:0.15", "luck:0.15"), "std_bonuses entry 'luck:0.15' does not name a known channel"},
            {MODIFIER.replace("healing:0.15", "healing:lots"), "std_bonuses entry 'healing:lots' has no number"},
            {MODIFIER.replace("healing:0.15", "healing:0.1;healing:0.2"), "repeats a channel"},
            {MODIFIER.replace("0.15,,", "0.15,1,"), "a modifier infusion has no std_level"},
            {EFFECT.replace("15,,1", "15,healing:0.1,1"), "an effect infusion has no std_bonuses"},
            {EFFECT.replace(",1,20,", ",0,20,"), "std_level and std_seconds must be at least 1"},
            {MODIFIER.replace("#c8403a", "#C8403A"), "color '#C8403A' is not #rrggbb lowercase"},
            {MODIFIER.replace("Vigor", "\"Vigor\""), "contains a quote"},
            {MODIFIER.replace(",10,", ",-1,"), "std_cost is negative"},
        };
        for (String[] row : rows) {
            refused(HEADER + "\n" + EFFECT + "\n\n" + row[0], "Roster line 4");
            refused(HEADER + "\n" + EFFECT + "\n\n" + row[0], row[1]);
        }
        // A repeated family is refused where it appears the second time.
        refused(HEADER + "\n" + EFFECT + "\n" + EFFECT, "Roster line 3 repeats family 'mending'");
    }

    private static void refused(String text, String message) throws IOException {
        try {
            Roster.parse(new StringReader(text));
            // Reaching fail means the text parsed. The catch takes only RosterFormatException, so
            // any other exception also fails the test.
            fail("parsed: " + text);
        } catch (RosterFormatException e) {
            assertTrue(e.getMessage() + " lacks " + message, e.getMessage().contains(message));
        }
    }
}
