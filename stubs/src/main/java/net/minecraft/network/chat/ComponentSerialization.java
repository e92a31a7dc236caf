// Stand-in for Minecraft's ComponentSerialization: its codec.
package net.minecraft.network.chat;

import com.mojang.serialization.*;

public final class ComponentSerialization {
    public static final Codec<Component> CODEC = new Codec<>() { };
}
