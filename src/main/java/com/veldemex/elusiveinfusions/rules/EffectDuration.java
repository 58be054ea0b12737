package com.veldemex.elusiveinfusions.rules;

/**
 * Converts a base effect duration in seconds to ticks, scaled by a multiplier
 * that is capped at a maximum.
 */
public final class EffectDuration {
    private static final int TICKS_PER_SECOND = 20;

    private EffectDuration() {
    }

    public static int ticks(int baseDurationSeconds, float multiplier, float maximumMultiplier) {
        if (baseDurationSeconds <= 0 || multiplier <= 0f) {
            return 0;
        }
        float bounded = Math.min(multiplier, maximumMultiplier);
        // A zero or negative cap also yields no duration.
        if (bounded <= 0f) {
            return 0;
        }
        // Example: 5 seconds at multiplier 1.5 gives 150 ticks.
        return Math.round(baseDurationSeconds * TICKS_PER_SECOND * bounded);
    }
}
