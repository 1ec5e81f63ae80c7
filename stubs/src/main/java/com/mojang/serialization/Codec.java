package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for DataFixerUpper's Codec, written from the mod's callers: reads values of A from a
 * serialized form (through a DynamicOps, e.g. JsonOps). The mod and the stand-in only decode, so
 * the codecs here have no encoding side.
 */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        @Override
        public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }
    };

    Codec<Integer> INT = new Codec<>() {
        @Override
        public <T> DataResult<Integer> parse(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }
    };

    <T> DataResult<A> parse(DynamicOps<T> ops, T input);

    /** The value under the key {@code name} of a map; decoding fails when the key is missing. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.error(() -> "No key " + name + " in " + input.keySet());
                }
                return self.parse(ops, value).mapError(m -> name + ": " + m);
            }
        };
    }

    /** Like fieldOf, but a missing key decodes to the default. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.success(defaultValue);
                }
                return self.parse(ops, value).mapError(m -> name + ": " + m);
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<List<A>> parse(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> list = new ArrayList<>();
                    for (T item : stream.toList()) {
                        DataResult<A> r = element.parse(ops, item);
                        if (r.isError()) {
                            return r.map(a -> list); // the element's error
                        }
                        list.add(r.getOrThrow());
                    }
                    return DataResult.success(list);
                });
            }
        };
    }

    /** Decodes A, then turns it into S (which may fail). */
    default <S> Codec<S> flatMap(Function<? super A, ? extends DataResult<? extends S>> to) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override
            public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s));
            }
        };
    }

    /** A map with any keys (JSON object keys are strings, so the key codec reads strings there). */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override
            public <T> DataResult<Map<K, V>> parse(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(stream -> {
                    Map<K, V> map = new LinkedHashMap<>();
                    for (Pair<T, T> entry : stream.toList()) {
                        DataResult<K> k = keyCodec.parse(ops, entry.getFirst());
                        if (k.isError()) {
                            return k.map(key -> map); // the key's error
                        }
                        DataResult<V> v = valueCodec.parse(ops, entry.getSecond())
                                .mapError(m -> "[" + k.getOrThrow() + "]: " + m);
                        if (v.isError()) {
                            return v.map(value -> map); // the value's error
                        }
                        map.put(k.getOrThrow(), v.getOrThrow());
                    }
                    return DataResult.success(map);
                });
            }
        };
    }

    /** Always decodes to a new value from the supplier, whatever the input. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new Codec<>() {
            @Override
            public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
                return DataResult.success(value.get());
            }
        };
    }
}
