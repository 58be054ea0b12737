// Stand-in for the game's Potion: a registered effect with its name's translation key.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {

    private final String name;

    public Potion(String name) {
        this.name = name;
    }

    /** The translation key of the effect's name. */
    public String func_76393_a() {
        return name;
    }
}
