// Stand-in for the game's block list: the blocks the mod names.
package net.minecraft.init;

import net.minecraft.block.Block;

public final class Blocks {

    /** Iron bars. */
    public static final Block field_150411_aY = new Block("minecraft:iron_bars");

    private Blocks() {
    }
}
