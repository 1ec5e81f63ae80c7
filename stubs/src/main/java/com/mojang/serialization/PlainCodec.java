package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

/**
 * Part of the stand-in for DataFixerUpper's codecs: the common shape of the codecs here, which read
 * a whole value and write a whole value (the rest of the input is always empty).
 */
abstract class PlainCodec<A> implements Codec<A> {
    abstract <T> DataResult<A> read(DynamicOps<T> ops, T input);

    abstract <T> DataResult<T> write(DynamicOps<T> ops, A value);

    @Override
    public final <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
        return read(ops, input).map(a -> Pair.of(a, ops.empty()));
    }

    @Override
    public final <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
        return write(ops, input);
    }

    static <A, B> DataResult<B> fail(DataResult<A> result) {
        return DataResult.error(result.error().orElseThrow().messageSupplier());
    }
}
