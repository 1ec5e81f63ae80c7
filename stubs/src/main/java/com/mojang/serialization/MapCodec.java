package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for DataFixerUpper's MapCodec, written from the mod's callers: reads and writes a value as
 * some of the fields of a map (a JSON object). Unlike the library, the map is handed over as a
 * plain java.util.Map from field name to serialized value.
 */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    /** Puts the value's fields into {@code prefix} and returns it. */
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix);

    /** This map codec as a codec of a whole map (a JSON object). */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new PlainCodec<>() {
            @Override
            <T> DataResult<A> read(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(stream -> {
                    Map<String, T> map = new LinkedHashMap<>();
                    for (Pair<T, T> entry : stream.toList()) {
                        DataResult<String> key = ops.getStringValue(entry.getFirst());
                        if (key.isError()) {
                            return fail(key);
                        }
                        map.put(key.getOrThrow(), entry.getSecond());
                    }
                    return self.decode(ops, map);
                });
            }

            @Override
            <T> DataResult<T> write(DynamicOps<T> ops, A value) {
                return self.encode(value, ops, new LinkedHashMap<>()).map(map -> ops.createMap(map.entrySet()
                        .stream().map(e -> Pair.of(ops.createString(e.getKey()), e.getValue()))));
            }
        };
    }

    /** This field of a record codec, read from the record by {@code getter}. */
    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends DataResult<? extends A>> from) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
                return self.decode(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s));
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }
        };
    }
}
