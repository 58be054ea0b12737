/*
 * Binds item models and item tints on the client only. On model registration, the blank infusor
 * gets a model named after its own registry name, while every infusion item shares the one
 * infusion model. On colour registration, one shared colour handler is attached to each infusion
 * item. It tints layer 1 with the colour of that item's spec and leaves every other layer
 * untinted.
 */
package com.veldemex.elusiveinfusions.client;

import com.veldemex.elusiveinfusions.Tags;
import com.veldemex.elusiveinfusions.item.ItemInfusion;
import com.veldemex.elusiveinfusions.item.ModItems;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = Tags.MOD_ID)
public final class ClientModels {

    /**
     * This is the single inventory model used by every infusion item.
     */
    private static final ModelResourceLocation INFUSION =
            new ModelResourceLocation(new ResourceLocation(Tags.MOD_ID, "infusion"), "inventory");

    /**
     * This is the tint index of the model layer that receives the spec colour. Any other index
     * gets UNTINTED.
     */
    private static final int FILL_LAYER = 1;
    /**
     * Opaque white is returned for layers that should keep their own texture colours.
     */
    private static final int UNTINTED = 0xFFFFFFFF;

    private ClientModels() {
    }

    @SubscribeEvent
    public static void onRegisterModels(ModelRegistryEvent event) {
        Item blank = ModItems.blankInfusor();
        ModelLoader.setCustomModelResourceLocation(blank, 0,
                new ModelResourceLocation(blank.getRegistryName(), "inventory"));

        for (ItemInfusion item : ModItems.infusions()) {
            // Every infusion item registers metadata 0 against the same model, so the spec colour
            // from onItemColors is what sets them apart.
            ModelLoader.setCustomModelResourceLocation(item, 0, INFUSION);
        }
    }

    @SubscribeEvent
    public static void onItemColors(ColorHandlerEvent.Item event) {
        IItemColor familyColor = new IItemColor() {
            @Override
            public int func_186726_a(ItemStack stack, int tintIndex) {
                // This check must come before the cast below. A stack whose item is not an
                // ItemInfusion, or any layer other than the fill layer, gets white.
                if (tintIndex != FILL_LAYER || !(stack.func_77973_b() instanceof ItemInfusion)) {
                    return UNTINTED;
                }
                return ((ItemInfusion) stack.func_77973_b()).spec().color();
            }
        };

        for (ItemInfusion item : ModItems.infusions()) {
            event.getItemColors().func_186730_a(familyColor, item);
        }
    }
}
