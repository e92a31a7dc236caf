// Stand-in for Minecraft's UUIDUtil: its codec.
package net.minecraft.core;

import java.util.*;
import com.mojang.serialization.*;

public final class UUIDUtil {
    public static final Codec<UUID> CODEC = new Codec<>() { };
}
