// Stand-in for Mojang's DataFixerUpper RecordCodecBuilder: a record codec as its fields, their getters and its constructor.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, RecordCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        /**
         * Only three-field groups exist here, while DataFixerUpper's Instance has group overloads
         * for one up to sixteen fields.
         */
        public <T1, T2, T3> P3<O, T1, T2, T3> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            return new P3<>(t1, t2, t3);
        }
    }

    public record P3<O, T1, T2, T3>(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
        public RecordCodec<O> apply(Instance<O> instance, Function3<T1, T2, T3, O> constructor) {
            return new RecordCodec<>(List.of(t1, t2, t3), constructor);
        }
    }

    public interface Function3<T1, T2, T3, R> {
        R apply(T1 t1, T2 t2, T3 t3);
    }

    public record RecordCodec<O>(List<RecordCodecBuilder<O, ?>> fields, Object constructor) implements Codec<O> {
    }
}
