/*
 * Keeps cached resources keyed by string in a concurrent map, which starts empty for each cache.
 */
package cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import resource.CachedResource;

public class ItemCache {

    private final Map<String,CachedResource> entries;

    public ItemCache() {
        this.entries = new ConcurrentHashMap<>();
    }
}
