// Stand-in for a library-internal type that only unreached code uses.
package cache;

public abstract class DiskCacheFactory {
    public CacheDirectory directory;
    public long maxSize;
}
