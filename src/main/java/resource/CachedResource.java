package resource;

/**
 * A value held by cache.ItemCache under its key.
 */
public class CachedResource {
}
