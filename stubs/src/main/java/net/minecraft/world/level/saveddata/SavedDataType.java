// Stand-in for Minecraft's SavedDataType: how a kind of saved data is named, made and encoded.
package net.minecraft.world.level.saveddata;

import java.util.function.*;
import com.mojang.serialization.*;
import net.minecraft.util.datafix.*;
import org.jspecify.annotations.*;

public record SavedDataType<T extends SavedData>(String id, Supplier<T> constructor, Codec<T> codec,
        @Nullable DataFixTypes dataFixType) {
}
