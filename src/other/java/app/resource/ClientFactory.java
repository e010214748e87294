/*
 * Builds CacheLoader instances keyed by a CacheKey of the given capacity, with every loader
 * sharing one static LoaderOptions.
 */
package app.resource;

import cache.CacheKey;
import loader.CacheLoader;

public abstract class ClientFactory {

    public static final LoaderOptions DEFAULT_OPTIONS = new LoaderOptions(0, 0);

    public static CacheLoader create(int capacity, RemovalListener removalListener) {
        return new CacheLoader(new CacheKey(capacity), removalListener, DEFAULT_OPTIONS, 18);
    }
}
