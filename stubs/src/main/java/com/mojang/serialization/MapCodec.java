// Stand-in for DataFixerUpper's MapCodec: a named field of a record codec.
package com.mojang.serialization;

import java.util.function.*;
import com.mojang.serialization.codecs.*;

public class MapCodec<A> {
    /**
     * The getter is ignored in this stub; in DataFixerUpper it reads the field from the object
     * when encoding.
     */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(); }
}
