// Stand-in for DataFixerUpper's Codec: it carries no logic; saved values stay as objects.
package com.mojang.serialization;

import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() { };
    Codec<Long> LONG = new Codec<>() { };

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) { return new MapCodec<>(); }

    /**
     * Here listOf returns a codec with no behaviour, unlike DataFixerUpper, where it reads and
     * writes a list element by element.
     */
    default Codec<List<A>> listOf() {
        return new Codec<>() { };
    }

    /**
     * Both functions are ignored here, while DataFixerUpper applies to after decoding and from
     * before encoding.
     */
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return new Codec<>() { };
    }
}
