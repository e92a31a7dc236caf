// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;

public class Item {
    public Item(Properties properties) { }

    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }

    public static class Properties {
        /**
         * The id is dropped here; Minecraft keeps it in the properties.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }
    }
}
