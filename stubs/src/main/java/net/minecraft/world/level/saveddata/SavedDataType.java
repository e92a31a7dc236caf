// Stand-in for Minecraft's SavedDataType: how a kind of saved data is named, made and encoded.
package net.minecraft.world.level.saveddata;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.util.datafix.DataFixTypes;

import org.jspecify.annotations.Nullable;

public record SavedDataType<T extends SavedData>(String id, Supplier<T> constructor, Codec<T> codec,
        @Nullable DataFixTypes dataFixType) {
}
