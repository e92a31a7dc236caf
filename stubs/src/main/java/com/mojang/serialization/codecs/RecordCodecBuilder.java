// Stand-in for DataFixerUpper's RecordCodecBuilder: builds a codec that carries no logic.
package com.mojang.serialization.codecs;

import java.util.function.*;
import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;

public final class RecordCodecBuilder<O, F> {
    /**
     * The builder function is never called here, unlike DataFixerUpper, which calls it with an
     * Instance to assemble the record codec, so the field list in PupReturn.CODEC never runs.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ?> builder) {
        return new Codec<>() { };
    }

    public static final class Instance<O> {
        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) { return new P4<>(); }
    }

    public static final class P4<O, A, B, C, D> {
        /**
         * The constructor function is ignored in this stub; DataFixerUpper uses it to build the
         * record from the four decoded fields.
         */
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function4<A, B, C, D, O> function) { return new RecordCodecBuilder<>(); }
    }
}
