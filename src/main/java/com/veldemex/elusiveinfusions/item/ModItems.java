/*
 * On the item registry event, registers the blank infusor first and then one ItemInfusion per
 * roster spec and tier whose required mod is loaded, pairing each item with a flask definition
 * through FlaskApi. Registered infusions stay in a static list for later lookup by spec and tier.
 * The creative tab uses the blank infusor as its icon. The accessors and the tab give useful
 * results only after the event has run.
 */
package com.veldemex.elusiveinfusions.item;

import com.veldemex.elusiveinfusions.Tags;
import com.veldemex.elusiveinfusions.config.InfusionConfig;
import com.veldemex.elusiveinfusions.config.InfusionValues;
import com.veldemex.elusiveinfusions.infusion.InfusionDefinitions;
import com.veldemex.elusiveinfusions.integration.OptionalEffects;
import com.veldemex.elusiveinfusions.roster.Channel;
import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Roster;
import com.veldemex.elusiveinfusions.roster.Tier;
import com.veldemex.everfillingflasks.api.FlaskApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = Tags.MOD_ID)
public final class ModItems {

    public static final String BLANK_INFUSOR_PATH = "blank_infusor";

    private static final List<ItemInfusion> INFUSIONS = new ArrayList<>();
    /**
     * Null until onRegisterItems runs, so blankInfusor() returns null before then.
     */
    private static Item blankInfusor;

    private static final CreativeTabs TAB =
            new CreativeTabs("elusiveinfusions") {
                @SideOnly(Side.CLIENT)
                @Override
                public ItemStack func_78016_d() {
                    // Reads the field when the icon is requested, not when the tab is built, so
                    // the tab can exist before the item does.
                    return new ItemStack(blankInfusor);
                }
            };

    private ModItems() {}

    @SubscribeEvent
    public static void onRegisterItems(RegistryEvent.Register<Item> event) {
        blankInfusor = new Item().setRegistryName(BLANK_INFUSOR_PATH)
                .func_77655_b("elusiveinfusions." + BLANK_INFUSOR_PATH).func_77637_a(TAB);
        event.getRegistry().register(blankInfusor);
        FlaskApi.registerJournalItem(blankInfusor,
                "elusiveinfusions.journal." + BLANK_INFUSOR_PATH);

        InfusionValues values = InfusionConfig.current();
        for (InfusionSpec spec : Roster.bundled().specs()) {
            if (!OptionalEffects.exists(spec)) {
                continue;
            }
            for (Tier tier : Tier.values()) {
                if (!spec.hasTier(tier)) {
                    continue;
                }
                // A missing or zero EFFECT_POWER bonus leaves the tooltip flag false; a bonus of
                // 0.2 sets it.
                Double extension = values.of(spec, tier).bonuses().get(Channel.EFFECT_POWER);
                ItemInfusion item =
                        new ItemInfusion(spec, tier, extension != null && extension > 0.0);
                item.func_77637_a(TAB);
                INFUSIONS.add(item);
                event.getRegistry().register(item);
                // The same configuration snapshot feeds both the tooltip flag and the definition,
                // so the two agree.
                FlaskApi.registerInfusion(item, InfusionDefinitions.create(spec, tier, values));
            }
        }
    }

    public static Item blankInfusor() {
        return blankInfusor;
    }

    public static List<ItemInfusion> infusions() {
        return Collections.unmodifiableList(INFUSIONS);
    }

    /**
     * Compares by reference, so the caller must pass the same InfusionSpec instance that was
     * registered. Returns null for a spec whose mod was absent or a tier the spec lacks.
     */
    public static ItemInfusion infusion(InfusionSpec spec, Tier tier) {
        for (ItemInfusion item : INFUSIONS) {
            if (item.spec() == spec && item.tier() == tier) {
                return item;
            }
        }
        return null;
    }
}
