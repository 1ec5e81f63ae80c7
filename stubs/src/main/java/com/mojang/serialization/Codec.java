package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Stand-in for DataFixerUpper's Codec, written from the mod's callers: turns values of A into a
 * serialized form (through a DynamicOps, e.g. JsonOps) and back.
 */
public interface Codec<A> {
    Codec<String> STRING = new PlainCodec<>() {
        @Override
        <T> DataResult<String> read(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input);
        }

        @Override
        <T> DataResult<T> write(DynamicOps<T> ops, String value) {
            return DataResult.success(ops.createString(value));
        }
    };

    Codec<Integer> INT = new PlainCodec<>() {
        @Override
        <T> DataResult<Integer> read(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(Number::intValue);
        }

        @Override
        <T> DataResult<T> write(DynamicOps<T> ops, Integer value) {
            return DataResult.success(ops.createNumeric(value));
        }
    };

    Codec<Boolean> BOOL = new PlainCodec<>() {
        @Override
        <T> DataResult<Boolean> read(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input);
        }

        @Override
        <T> DataResult<T> write(DynamicOps<T> ops, Boolean value) {
            return DataResult.success(ops.createBoolean(value));
        }
    };

    /** Reads input into (value, what is left of the input). */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    /** Writes the value (the prefix is what to add it to; the codecs here write whole values). */
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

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

            @Override
            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> prefix) {
                return self.encodeStart(ops, input).map(v -> {
                    prefix.put(name, v);
                    return prefix;
                });
            }
        };
    }

    /** Like fieldOf, but a missing key decodes to Optional.empty() and an empty value writes nothing. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) {
                    return DataResult.success(Optional.empty());
                }
                return self.parse(ops, value).<Optional<A>>map(Optional::of).mapError(m -> name + ": " + m);
            }

            @Override
            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> prefix) {
                if (input.isEmpty()) {
                    return DataResult.success(prefix);
                }
                return self.encodeStart(ops, input.get()).map(v -> {
                    prefix.put(name, v);
                    return prefix;
                });
            }
        };
    }

    /** Like fieldOf, but a missing key decodes to the default, and the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue),
                a -> a.equals(defaultValue) ? Optional.empty() : Optional.of(a));
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new PlainCodec<>() {
            @Override
            <T> DataResult<List<A>> read(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<A> list = new ArrayList<>();
                    for (T item : stream.toList()) {
                        DataResult<A> r = element.parse(ops, item);
                        if (r.isError()) {
                            return fail(r);
                        }
                        list.add(r.getOrThrow());
                    }
                    return DataResult.success(list);
                });
            }

            @Override
            <T> DataResult<T> write(DynamicOps<T> ops, List<A> value) {
                List<T> items = new ArrayList<>();
                for (A a : value) {
                    DataResult<T> r = element.encodeStart(ops, a);
                    if (r.isError()) {
                        return r;
                    }
                    items.add(r.getOrThrow());
                }
                return DataResult.success(ops.createList(items.stream()));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    /** Decoding may fail in {@code to}; encoding always works. */
    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to,
            Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new PlainCodec<>() {
            @Override
            <T> DataResult<S> read(DynamicOps<T> ops, T input) {
                return self.parse(ops, input).flatMap(a -> to.apply(a).map(s -> (S) s));
            }

            @Override
            <T> DataResult<T> write(DynamicOps<T> ops, S value) {
                return from.apply(value).flatMap(a -> self.encodeStart(ops, a));
            }
        };
    }

    /** A map with any keys (JSON object keys are strings, so the key codec reads strings there). */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new PlainCodec<>() {
            @Override
            <T> DataResult<Map<K, V>> read(DynamicOps<T> ops, T input) {
                return ops.getMapValues(input).flatMap(stream -> {
                    Map<K, V> map = new LinkedHashMap<>();
                    for (Pair<T, T> entry : stream.toList()) {
                        DataResult<K> k = keyCodec.parse(ops, entry.getFirst());
                        if (k.isError()) {
                            return fail(k);
                        }
                        DataResult<V> v = valueCodec.parse(ops, entry.getSecond())
                                .mapError(m -> "[" + k.getOrThrow() + "]: " + m);
                        if (v.isError()) {
                            return fail(v);
                        }
                        map.put(k.getOrThrow(), v.getOrThrow());
                    }
                    return DataResult.success(map);
                });
            }

            @Override
            <T> DataResult<T> write(DynamicOps<T> ops, Map<K, V> value) {
                List<Pair<T, T>> entries = new ArrayList<>();
                for (Map.Entry<K, V> e : value.entrySet()) {
                    DataResult<T> k = keyCodec.encodeStart(ops, e.getKey());
                    DataResult<T> v = valueCodec.encodeStart(ops, e.getValue());
                    if (k.isError()) {
                        return k;
                    }
                    if (v.isError()) {
                        return v;
                    }
                    entries.add(Pair.of(k.getOrThrow(), v.getOrThrow()));
                }
                return DataResult.success(ops.createMap(entries.stream()));
            }
        };
    }

    /** Always decodes to a new value from the supplier, whatever the input; writes an empty map. */
    static <A> Codec<A> unit(Supplier<A> value) {
        return new PlainCodec<>() {
            @Override
            <T> DataResult<A> read(DynamicOps<T> ops, T input) {
                return DataResult.success(value.get());
            }

            @Override
            <T> DataResult<T> write(DynamicOps<T> ops, A a) {
                return DataResult.success(ops.createMap(java.util.stream.Stream.empty()));
            }
        };
    }
}
