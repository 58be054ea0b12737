/*
 * Holds the mod's id, display name and version as shared constants.
 */
package com.veldemex.elusiveinfusions;

public class Tags {

    public static final String MOD_ID = "elusiveinfusions";
    public static final String MOD_NAME = "Elusive Infusions";
    public static final String VERSION = "1.0.0";

    private Tags() {}
}
