// Stand-in for the everfillingflasks API: keeps the infusions and journal items mods register.
package com.veldemex.everfillingflasks.api;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public final class FlaskApi {

    private static final Map<Item, InfusionDefinition> INFUSIONS = new HashMap<>();
    private static final Map<Item, String> JOURNAL = new HashMap<>();

    private FlaskApi() {
    }

    public static void registerInfusion(Item item, InfusionDefinition definition) {
        INFUSIONS.put(item, definition);
    }

    public static void registerJournalItem(Item item, String journalKey) {
        JOURNAL.put(item, journalKey);
    }

    /** The item's definition; null when the item is no infusion. */
    public static InfusionDefinition infusion(Item item) {
        return INFUSIONS.get(item);
    }

    /** The journal page key of the item; null when it has none. */
    public static String journalKey(Item item) {
        return JOURNAL.get(item);
    }
}
