// Stand-in for Mojang's DataFixerUpper Codec: here only a description of a value's fields; nothing encodes with it.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Float> FLOAT = new Codec<>() { };

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
