// Stand-in for Minecraft's DamageSource: a damage kind and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.phys.*;
import org.jspecify.annotations.*;

public class DamageSource {
    private final ResourceKey<DamageType> type;
    /**
     * Holds one entity; Minecraft's also tracks a direct entity and a fixed position.
     */
    private final @Nullable Entity attacker;

    public DamageSource(ResourceKey<DamageType> type, @Nullable Entity attacker) {
        this.type = type;
        this.attacker = attacker;
    }

    public boolean is(ResourceKey<DamageType> other) { return type.equals(other); }

    public @Nullable Entity getEntity() { return attacker; }

    public @Nullable Vec3 getSourcePosition() { return attacker == null ? null : attacker.position(); }
}
