package com.mojang.datafixers.util;

/** Stand-in for DataFixerUpper's Function3, written from the stand-in's callers: a function of three arguments. */
@FunctionalInterface
public interface Function3<T1, T2, T3, R> {
    R apply(T1 t1, T2 t2, T3 t3);
}
