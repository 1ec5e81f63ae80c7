package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for DataFixerUpper's MapCodec, written from the mod's callers: reads a value from some of
 * the fields of a map (a JSON object). Unlike the library, the map is handed over as a plain
 * java.util.Map from field name to serialized value; like Codec here, it only decodes.
 */
public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    /** This map codec as a codec of a whole map (a JSON object). */
    public Codec<A> codec() {
        MapCodec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(stream -> {
                    Map<String, T> map = new LinkedHashMap<>();
                    for (Pair<T, T> entry : stream.toList()) {
                        DataResult<String> key = ops.getStringValue(entry.getFirst());
                        if (key.isError()) {
                            return key.map(k -> null); // the key's error
                        }
                        map.put(key.getOrThrow(), entry.getSecond());
                    }
                    return self.decode(ops, map);
                });
            }
        };
    }

    /** This field of a record codec (the getter is what encoding would read; nothing here encodes). */
    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(this);
    }

    public <S> MapCodec<S> map(Function<? super A, ? extends S> to) {
        return flatMap(a -> DataResult.success(to.apply(a)));
    }

    /** Decodes A, then turns it into S (which may fail). */
    public <S> MapCodec<S> flatMap(Function<? super A, ? extends DataResult<? extends S>> to) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
                return self.decode(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s));
            }
        };
    }
}
