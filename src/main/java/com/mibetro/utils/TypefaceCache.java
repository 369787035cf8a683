/*
 * Loads each font asset path once and hands out the same Typeface object on later calls. Entries
 * are never removed.
 */
package com.mibetro.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {

    private static final Map<String, Typeface> cache = new HashMap<>();

    public static Typeface getTypeface(Context context, String path) {
        // Locking the map makes the check and the insert one step, so concurrent callers create
        // each path only once.
        synchronized(cache) {
            if (!cache.containsKey(path)) {
                cache.put(path, Typeface.createFromAsset(context.getAssets(), path));
            }
            return cache.get(path);
        }
    }

}
