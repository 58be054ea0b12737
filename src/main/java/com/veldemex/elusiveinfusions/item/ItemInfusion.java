/*
 * Represents one roster spec at one tier, naming both its registry entry and its translation key
 * after spec.itemPath(tier). It exposes that pair through InfusionIdentity so conflict checks in
 * RosterInfusion can read it from another stack. Its client tooltip states whether the spec is
 * unique or stackable and whether it lasts longer or lengthens effects.
 */
package com.veldemex.elusiveinfusions.item;

import com.veldemex.elusiveinfusions.infusion.InfusionIdentity;
import com.veldemex.elusiveinfusions.roster.InfusionSpec;
import com.veldemex.elusiveinfusions.roster.Kind;
import com.veldemex.elusiveinfusions.roster.Tier;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/** A bottled infusion. */
public final class ItemInfusion extends Item implements InfusionIdentity {

    private final InfusionSpec spec;
    private final Tier tier;
    /**
     * ModItems sets this when the tier's EFFECT_POWER bonus is positive; the tooltip consults it
     * only for non-effect specs.
     */
    private final boolean lengthensEffects;

    ItemInfusion(InfusionSpec spec, Tier tier, boolean lengthensEffects) {
        this.spec = spec;
        this.tier = tier;
        this.lengthensEffects = lengthensEffects;
        setRegistryName(spec.itemPath(tier));
        func_77655_b("elusiveinfusions." + spec.itemPath(tier));
    }

    @Override
    public InfusionSpec spec() {
        return spec;
    }

    @Override
    public Tier tier() {
        return tier;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public boolean func_77636_d(ItemStack stack) {
        return tier == Tier.CONCENTRATED;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip,
            ITooltipFlag flag) {
        tooltip.add(line(spec.unique() ? "unique" : "stackable"));
        // Effect specs always show lastsLonger and never lengthensEffects, even with the flag set;
        // a modifier with a positive effect power bonus shows lengthensEffects instead.
        if (spec.kind() == Kind.EFFECT) {
            tooltip.add(line("lastsLonger"));
        } else if (lengthensEffects) {
            tooltip.add(line("lengthensEffects"));
        }
    }

    private static String line(String key) {
        // Prefixes gray formatting to the translated text of TOOLTIP plus key, for example
        // elusiveinfusions.tooltip.unique.
        return TextFormatting.GRAY
                + new TextComponentTranslation(TOOLTIP + key).func_150254_d();
    }

    private static final String TOOLTIP = "elusiveinfusions.tooltip.";
}
