/*
 * Builds a stream filter that keeps the first element for each extracted key; for example,
 * elements with keys a, b, a keep only the first two.
 */
package com.evrono.capture.util;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;

public class StreamUtils {
    public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
        Set<Object> keys = ConcurrentHashMap.newKeySet();
        return t -> keys.add(keyExtractor.apply(t));
    }

}
