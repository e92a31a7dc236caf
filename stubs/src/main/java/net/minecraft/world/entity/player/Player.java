// Stand-in for Minecraft's Player: an inventory and an open menu.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.level.*;
import org.jspecify.annotations.*;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    /**
     * Null here when no menu is open; Minecraft falls back to the inventory menu then.
     */
    public @Nullable AbstractContainerMenu containerMenu;

    protected Player(Level level) { super(EntityType.PLAYER, level); }

    public Inventory getInventory() { return inventory; }

    public abstract OptionalInt openMenu(MenuProvider provider);

    public abstract void closeContainer();
}
