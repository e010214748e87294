/*
 * Provides one shared instance, created when the class loads, holding an insertion-ordered map
 * that starts empty and a key set taken from o_2.w at construction.
 */
package app.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import qb.o_2;

public final class SharedRegistry {
    public static final SharedRegistry INSTANCE = new SharedRegistry();

    public final LinkedHashMap map;
    public final Set keys;

    public SharedRegistry() {
        keys = o_2.w;
        map = new LinkedHashMap<>();
    }
}
