/*
 * Checks that EffectDuration.ticks gives 0 when its first argument is zero or negative, its second
 * is zero, or its third is negative.
 */
package com.veldemex.elusiveinfusions.rules;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EffectDurationTest {

    @Test
    public void aZeroOrNegativeInputGivesNoDuration() {
        assertEquals(0, EffectDuration.ticks(0, 1f, 2f));
        assertEquals(0, EffectDuration.ticks(-5, 1f, 2f));
        assertEquals(0, EffectDuration.ticks(5, 0f, 2f));
        assertEquals(0, EffectDuration.ticks(5, 1f, -1f));
    }
}
