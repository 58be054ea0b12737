/*
 * Parses the roster CSV into one InfusionSpec per row, keeps the rows in file order, and indexes
 * them by family. parse checks that the header matches the seventeen columns exactly, then splits
 * each non-blank row on commas and trims the cells. spec, tier, plants and bonuses validate the
 * row column by column, and the row's kind decides which tier cells must be filled and which must
 * be empty. Any violation, or a repeated family, throws RosterFormatException naming the file
 * line, so a roster is never half-built. bundled loads the classpath resource under a lock and
 * caches the result for every later call.
 */
package com.veldemex.elusiveinfusions.roster;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The loaded roster: the bundled infusion-roster.csv, parsed once, lookup by family.
 *
 * <p>The parser validates the roster strictly and refuses to load a malformed one.</p>
 *
 * <p>This class and its model are plain Java — no Minecraft imports — so the parser can be tested on
 * its own.</p>
 */
public final class Roster
{
    /** The bundled roster resource path. */
    public static final String RESOURCE = "/assets/elusiveinfusions/infusion-roster.csv";

    /** The seventeen columns, in order; the header row must match exactly. */
    private static final String[] COLUMNS = {
        "family", "display_name", "kind", "unique", "requires_mod", "effect_id",
        "std_plants", "std_cost", "std_bonuses", "std_level", "std_seconds",
        "conc_plants", "conc_cost", "conc_bonuses", "conc_level", "conc_seconds",
        "color"
    };

    /** The bundled roster, loaded lazily at first query. */
    private static Roster bundled;

    /**
     * This is an unmodifiable view in file order. The map below serves lookups by family.
     */
    private final List<InfusionSpec> specs;
    private final Map<String, InfusionSpec> byFamily;

    private Roster(final List<InfusionSpec> specs)
    {
        this.specs = Collections.unmodifiableList(specs);
        this.byFamily = new HashMap<String, InfusionSpec>();
        for (InfusionSpec spec : specs)
        {
            // parse already rejects repeated families, so no entry is overwritten here.
            byFamily.put(spec.family(), spec);
        }
    }

    /** Parses the bundled resource, at most once. */
    public static synchronized Roster bundled()
    {
        // The synchronized check-then-assign means concurrent first calls parse only once. If
        // parsing throws, the field stays null, so the next call tries again.
        if (bundled == null)
        {
            // The leading slash resolves the path from the classpath root.
            final InputStream in = Roster.class.getResourceAsStream(RESOURCE);

            if (in == null)
            {
                throw new RosterFormatException("Roster resource missing: " + RESOURCE);
            }

            // try-with-resources closes the reader and with it the stream.
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8))
            {
                bundled = parse(reader);
            }
            catch (IOException e)
            {
                throw new RosterFormatException("Roster resource unreadable: " + e.getMessage());
            }
        }
        return bundled;
    }

    /** The rows in file order. */
    public List<InfusionSpec> specs()
    {
        return specs;
    }

    /** Looks a family up by name; null when the roster has no such family. */
    public InfusionSpec family(final String family)
    {
        return byFamily.get(family);
    }

    /**
     * Parses roster text, validating every row strictly.
     *
     * @throws RosterFormatException a malformed row, with its file line number
     */
    public static Roster parse(final Reader source) throws IOException
    {
        final BufferedReader reader = new BufferedReader(source);
        // The first line must be the header, so empty input is rejected before any row is read.
        final String header = reader.readLine();

        if (header == null)
        {
            throw new RosterFormatException("Roster is empty");
        }

        final List<String> headerCells = splitLine(header, 1);

        if (headerCells.size() != COLUMNS.length)
        {
            throw new RosterFormatException("Roster header has " + headerCells.size()
                    + " columns, expected " + COLUMNS.length);
        }

        // Names and order must both match. Cells are trimmed, so spaces around the names are
        // tolerated.
        for (int i = 0; i < COLUMNS.length; i++)
        {
            if (!COLUMNS[i].equals(headerCells.get(i)))
            {
                throw new RosterFormatException("Roster column " + (i + 1) + " is '" + headerCells.get(i)
                        + "', expected '" + COLUMNS[i] + "'");
            }
        }

        final List<InfusionSpec> specs = new ArrayList<InfusionSpec>();
        final Set<String> families = new HashSet<String>();
        String line;
        int lineNumber = 1;

        while ((line = reader.readLine()) != null)
        {
            lineNumber++;

            // Blank lines are skipped
            if (line.trim().isEmpty())
            {
                continue;
            }

            final List<String> cells = splitLine(line, lineNumber);

            // The split keeps trailing empty cells, so a row ending in commas still counts all
            // seventeen.
            if (cells.size() != COLUMNS.length)
            {
                throw new RosterFormatException("Roster line " + lineNumber + " has " + cells.size()
                        + " cells, expected " + COLUMNS.length);
            }

            final InfusionSpec spec = spec(cells, lineNumber);

            // Set.add returns false for a family already seen.
            if (!families.add(spec.family()))
            {
                throw new RosterFormatException("Roster line " + lineNumber + " repeats family '"
                        + spec.family() + "'");
            }

            specs.add(spec);
        }

        return new Roster(specs);
    }

    /** Parses one validated row. */
    private static InfusionSpec spec(final List<String> cells, final int line)
    {
        final String family = required(cells.get(0), "family", line);
        // Example: "fire_2" passes, while "2fire" or "Fire" are rejected.
        if (!family.matches("[a-z][a-z0-9_]*"))
        {
            throw new RosterFormatException("Roster line " + line + ": family '" + family
                    + "' must be lowercase letters, digits, or underscores");
        }

        final String displayName = required(cells.get(1), "display_name", line);
        // The required check runs first, so an empty kind reports "is empty" rather than an
        // unknown kind.
        final Kind kind = Kind.fromKey(required(cells.get(2), "kind", line));

        if (kind == null)
        {
            throw new RosterFormatException("Roster line " + line + ": unknown kind '" + cells.get(2) + "'");
        }

        final boolean unique = yesNo(cells.get(3), "unique", line);
        final String requiresMod = emptyToNull(cells.get(4));
        final String effectId = emptyToNull(cells.get(5));

        if (kind == Kind.EFFECT)
        {
            // Example: "minecraft:speed" passes, while "speed" or "Minecraft:speed" fail.
            if (effectId == null || !effectId.matches("[a-z0-9_.-]+:[a-z0-9_./-]+"))
            {
                throw new RosterFormatException("Roster line " + line
                        + ": an effect infusion needs an effect_id of the form mod:name");
            }
        }
        else if (kind == Kind.MODIFIER && effectId != null)
        {
            throw new RosterFormatException("Roster line " + line
                    + ": a modifier infusion has no effect_id");
        }

        final TierValues standard = tier(kind, cells.get(6), cells.get(7), cells.get(8), cells.get(9), cells.get(10),
                "std", line);
        TierValues concentrated = null;

        // A non-empty conc_plants cell alone decides whether the family has a Concentrated tier.
        if (!cells.get(11).isEmpty())
        {
            concentrated = tier(kind, cells.get(11), cells.get(12), cells.get(13), cells.get(14), cells.get(15),
                    "conc", line);
        }
        else if (!(cells.get(12) + cells.get(13) + cells.get(14) + cells.get(15)).isEmpty())
        {
            // Joining the four cells is non-empty only if at least one is filled. Example: an
            // empty conc_plants with conc_cost 5 is rejected.
            throw new RosterFormatException("Roster line " + line
                    + ": Concentrated values without conc_plants");
        }

        // The color is parsed last, so a row with several faults reports the first one met in
        // column order.
        return new InfusionSpec(family, displayName, kind, unique, requiresMod, effectId, standard,
                concentrated, color(cells.get(16), line));
    }

    /** Parses one tier's five cells for the kind, demanding exactly the cells the kind uses. */
    private static TierValues tier(final Kind kind, final String plants, final String cost, final String bonuses,
                                   final String level, final String seconds, final String prefix, final int line)
    {
        final List<PlantCount> plantList = plants(plants, prefix + "_plants", line);
        final int potencyCost = integer(cost, prefix + "_cost", line);

        // A cost of zero is allowed; only negatives fail.
        if (potencyCost < 0)
        {
            throw new RosterFormatException("Roster line " + line + ": " + prefix + "_cost is negative");
        }

        if (kind == Kind.MODIFIER)
        {
            // A modifier tier must leave level and seconds empty. The bonuses call then demands a
            // non-empty bonuses cell.
            if (!level.isEmpty() || !seconds.isEmpty())
            {
                throw new RosterFormatException("Roster line " + line + ": a modifier infusion has no "
                        + prefix + "_level or " + prefix + "_seconds");
            }

            return TierValues.modifier(plantList, potencyCost, bonuses(bonuses, prefix + "_bonuses", line));
        }

        if (!bonuses.isEmpty())
        {
            throw new RosterFormatException("Roster line " + line + ": an effect infusion has no "
                    + prefix + "_bonuses");
        }

        final int effectLevel = integer(level, prefix + "_level", line);
        final int effectSeconds = integer(seconds, prefix + "_seconds", line);

        // Example: level 1 with seconds 0 is rejected.
        if (effectLevel < 1 || effectSeconds < 1)
        {
            throw new RosterFormatException("Roster line " + line + ": " + prefix
                    + "_level and " + prefix + "_seconds must be at least 1");
        }

        return TierValues.effect(plantList, potencyCost, effectLevel, effectSeconds);
    }

    /** Parses a {@code <count>x<plant>} list joined by plus signs. */
    private static List<PlantCount> plants(final String cell, final String column, final int line)
    {
        required(cell, column, line);
        final List<PlantCount> result = new ArrayList<PlantCount>();

        // The -1 limit keeps empty parts, so "2xa+" yields an empty last part that fails the x
        // check.
        for (String part : cell.split("\\+", -1))
        {
            // The first 'x' is the separator, so a plant path may contain x after it. Example:
            // "2xwax_root" gives count 2 and plant "wax_root". x == length - 1 means the plant
            // name is empty.
            final int x = part.indexOf('x');

            if (x < 1 || x == part.length() - 1)
            {
                throw new RosterFormatException("Roster line " + line + ": " + column + " entry '"
                        + part + "' is not <count>x<plant>");
            }

            final int count = integer(part.substring(0, x), column, line);

            // Example: "0xa" parses but is rejected here.
            if (count < 1)
            {
                throw new RosterFormatException("Roster line " + line + ": " + column + " count must be at least 1");
            }

            result.add(new PlantCount(part.substring(x + 1), count));
        }

        return result;
    }

    /** Parses a {@code <channel>:<multiplier>} list joined by semicolons. */
    private static Map<Channel, Double> bonuses(final String cell, final String column, final int line)
    {
        required(cell, column, line);
        final Map<Channel, Double> result = new EnumMap<Channel, Double>(Channel.class);

        // The -1 limit keeps an empty part after a trailing semicolon, which then has no colon and
        // fails.
        for (String part : cell.split(";", -1))
        {
            final int colon = part.indexOf(':');
            // colon < 1 covers both a missing colon (-1) and an empty key (0).
            final Channel channel = colon < 1 ? null : Channel.fromKey(part.substring(0, colon));

            if (channel == null)
            {
                throw new RosterFormatException("Roster line " + line + ": " + column + " entry '"
                        + part + "' does not name a known channel");
            }

            final double value;
            try
            {
                value = Double.parseDouble(part.substring(colon + 1));
            }
            catch (NumberFormatException e)
            {
                throw new RosterFormatException("Roster line " + line + ": " + column + " entry '"
                        + part + "' has no number");
            }

            // Short-circuiting means put runs only for a valid value. Its non-null return flags a
            // repeated channel, as in "healing:1.5;healing:2". Negative multipliers pass.
            if (value == 0.0 || Double.isNaN(value) || Double.isInfinite(value) || result.put(channel, value) != null)
            {
                throw new RosterFormatException("Roster line " + line + ": " + column + " entry '"
                        + part + "' is zero, not a finite number, or repeats a channel");
            }
        }

        return result;
    }

    /** Parses a {@code #rrggbb} cell into its 0xRRGGBB value. */
    private static int color(final String cell, final int line)
    {
        // Only lowercase hex is accepted. Example: "#ff8800" gives 0xFF8800, which is 16746496.
        if (!cell.matches("#[0-9a-f]{6}"))
        {
            throw new RosterFormatException("Roster line " + line + ": color '" + cell
                    + "' is not #rrggbb lowercase");
        }

        return Integer.parseInt(cell.substring(1), 16);
    }

    private static String required(final String cell, final String column, final int line)
    {
        // Cells arrive trimmed, so an all-space cell counts as empty here.
        if (cell.isEmpty())
        {
            throw new RosterFormatException("Roster line " + line + ": " + column + " is empty");
        }
        return cell;
    }

    private static boolean yesNo(final String cell, final String column, final int line)
    {
        // The match is case-sensitive, so "Yes" is rejected.
        if ("yes".equals(cell))
        {
            return true;
        }

        if ("no".equals(cell))
        {
            return false;
        }

        throw new RosterFormatException("Roster line " + line + ": " + column + " must be yes or no");
    }

    /** Parses a whole number, rejecting anything else. */
    private static int integer(final String cell, final String column, final int line)
    {
        try
        {
            // Values such as "3.0" or an empty cell throw and are reported as not whole numbers.
            return Integer.parseInt(cell);
        }
        catch (NumberFormatException e)
        {
            throw new RosterFormatException("Roster line " + line + ": " + column + " '" + cell
                    + "' is not a whole number");
        }
    }

    private static String emptyToNull(final String cell)
    {
        return cell.isEmpty() ? null : cell;
    }

    /**
     * Splits one comma-separated line and trims the cell whitespace.
     *
     * <p>The format never uses quoting, so any quote character marks a malformed line.</p>
     */
    private static List<String> splitLine(final String line, final int lineNumber)
    {
        // The whole line is checked before splitting, so a quote anywhere rejects it.
        if (line.indexOf('"') >= 0)
        {
            throw new RosterFormatException("Roster line " + lineNumber + " contains a quote");
        }

        final List<String> cells = new ArrayList<String>();

        // The -1 limit keeps trailing empty cells. Example: "a,b," gives three cells.
        for (String cell : line.split(",", -1))
        {
            cells.add(cell.trim());
        }

        return cells;
    }
}
