/*
 * Converts one raw configuration string into a typed value and adds a readable warning to the
 * caller's list when the text cannot be parsed or lies outside the bounds. Null text returns the
 * fallback without a warning. Unparseable text returns the fallback with a warning. Numbers are
 * clamped into the inclusive range from min to max.
 */
package com.veldemex.elusiveinfusions.config;

import java.util.List;

final class Ranges {

    private Ranges() {
    }

    static int intValue(String option, String raw, int fallback, int min, int max, List<String> warnings) {
        if (raw == null) {
            return fallback;
        }

        int value;

        try {
            value = Integer.parseInt(raw.trim());
        } catch (NumberFormatException e) {
            warnings.add(option + " is '" + raw + "', not a whole number; using " + fallback);
            return fallback;
        }

        // For example, with bounds 1 to 10, an input of 0 gives 1 and an input of 15 gives 10,
        // each with a warning.
        int used = Math.max(min, Math.min(max, value));

        if (used != value) {
            warnings.add(option + " is " + value + ", outside " + min + " to " + max + "; using " + used);
        }

        return used;
    }

    static double doubleValue(String option, String raw, double fallback, double min, double max, List<String> warnings) {
        if (raw == null) {
            return fallback;
        }

        double value;

        try {
            value = Double.parseDouble(raw.trim());
        } catch (NumberFormatException e) {
            // A parse failure is turned into NaN so it reaches the same warning as literal NaN
            // text.
            value = Double.NaN;
        }

        // parseDouble accepts 'NaN' and 'Infinity'. NaN would pass through Math.min and Math.max
        // unchanged, so both are rejected here.
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            warnings.add(option + " is '" + raw + "', not a number; using " + fallback);
            return fallback;
        }

        double used = Math.max(min, Math.min(max, value));

        if (used != value) {
            warnings.add(option + " is " + value + ", outside " + min + " to " + max + "; using " + used);
        }

        return used;
    }

    static boolean booleanValue(String option, String raw, boolean fallback, List<String> warnings) {
        if (raw == null) {
            return fallback;
        }

        String text = raw.trim();

        // Case is ignored, so 'TRUE' and 'False' are accepted. Anything else, such as '1' or
        // 'yes', falls back with a warning.
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }

        if ("false".equalsIgnoreCase(text)) {
            return false;
        }

        warnings.add(option + " is '" + raw + "', not true or false; using " + fallback);
        return fallback;
    }
}
