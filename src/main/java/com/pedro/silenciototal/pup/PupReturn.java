/*
 * Holds one pending return of a pup that fled: the owner's UUID, the searches it had left, the day
 * number on which it is due and its optional custom name. CODEC stores a return as a map with the
 * keys owner, searches_left, day and name, where name is written only when present, so that
 * PupReturns can save the whole list with the overworld.
 */
package com.pedro.silenciototal.pup;

import java.util.Optional;
import java.util.UUID;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;

/** Um filhote que fugiu e volta para o dono no dia {@code day}, com as buscas e o nome que tinha. */
public record PupReturn(UUID owner, int searchesLeft, long day, Optional<Component> name) {
    public static final Codec<PupReturn> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            UUIDUtil.CODEC.fieldOf("owner").forGetter(PupReturn::owner),
            Codec.INT.fieldOf("searches_left").forGetter(PupReturn::searchesLeft),
            Codec.LONG.fieldOf("day").forGetter(PupReturn::day),
            ComponentSerialization.CODEC.optionalFieldOf("name").forGetter(PupReturn::name)
    ).apply(instance, PupReturn::new));
}
