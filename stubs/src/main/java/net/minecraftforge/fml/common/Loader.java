// Stand-in for Forge's mod loader: which mods the game has loaded, and whose handler is running.
package net.minecraftforge.fml.common;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Loader {

    private static final Set<String> LOADED = new LinkedHashSet<>();
    private static String activeModId = "minecraft";

    private Loader() {
    }

    public static boolean isModLoaded(String modId) {
        return LOADED.contains(modId);
    }

    /** The game's part: loads these mods. */
    public static void loadMods(String... modIds) {
        Collections.addAll(LOADED, modIds);
    }

    public static Set<String> loadedMods() {
        return Collections.unmodifiableSet(LOADED);
    }

    /** The game's part: the mod whose handlers run next. */
    public static void setActiveMod(String modId) {
        activeModId = modId;
    }

    public static String activeModId() {
        return activeModId;
    }
}
