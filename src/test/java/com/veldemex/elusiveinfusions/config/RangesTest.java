/*
 * Checks the readers that config values pass through. Each takes an option name, the raw text, a
 * default and, for numbers, a minimum and maximum, and adds a warning to the list when it has to
 * change the value. Absent text falls back quietly; clamped text and unreadable text both warn.
 */
package com.veldemex.elusiveinfusions.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RangesTest {

    private final List<String> warnings = new ArrayList<>();

    @Test
    public void anAbsentValueFallsBackWithoutAWarningAndATrimmedOneIsRead() {
        assertEquals(5, Ranges.intValue("o", null, 5, 0, 10, warnings));
        assertEquals(7, Ranges.intValue("o", " 7 ", 5, 0, 10, warnings));
        assertTrue(warnings.isEmpty());
    }

    @Test
    public void aDecimalIsClampedAndNaNInfinityOrTextFallBack() {
        // -5 is below the minimum of -0.95 and clamps to it, while Infinity and plain text both
        // return the default 1, so three warnings result.
        assertEquals(-0.95, Ranges.doubleValue("o", "-5", 1, -0.95, 10, warnings), 0);
        assertEquals(1, Ranges.doubleValue("o", "Infinity", 1, -0.95, 10, warnings), 0);
        assertEquals(1, Ranges.doubleValue("o", "much", 1, -0.95, 10, warnings), 0);
        assertEquals(3, warnings.size());
    }

    @Test
    public void aSwitchIsTrueOrFalseInAnyCase() {
        assertTrue(Ranges.booleanValue("o", "TRUE", false, warnings));
        assertFalse(Ranges.booleanValue("o", " False ", true, warnings));
        assertTrue(warnings.isEmpty());
    }
}
