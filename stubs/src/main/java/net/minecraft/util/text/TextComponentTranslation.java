// Stand-in for the game's translated text component: reads the en_us.lang files of the loaded mods
// from the classpath; a key no file has shows as itself.
package net.minecraft.util.text;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import net.minecraftforge.fml.common.Loader;

public class TextComponentTranslation implements ITextComponent {

    private static final Map<String, Properties> LANGUAGES = new HashMap<>();

    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String func_150254_d() {
        Object[] texts = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            texts[i] = args[i] instanceof ITextComponent
                    ? ((ITextComponent) args[i]).func_150254_d() : String.valueOf(args[i]);
        }
        for (String modId : Loader.loadedMods()) {
            String pattern = LANGUAGES.computeIfAbsent(modId, TextComponentTranslation::language).getProperty(key);
            if (pattern != null) {
                return String.format(pattern, texts);
            }
        }
        return key;
    }

    /** key=value lines of assets/<modid>/lang/en_us.lang; none when the mod has no such file. */
    private static Properties language(String modId) {
        Properties lines = new Properties();
        try (InputStream in = TextComponentTranslation.class.getResourceAsStream(
                "/assets/" + modId + "/lang/en_us.lang")) {
            if (in != null) {
                lines.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return lines;
    }
}
