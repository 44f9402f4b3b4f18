/*
 * What the fetch generators of one load share: the requested size, options, priority and
 * signature, the disk cache, the loader registry and the data classes that can be decoded
 * (getLoadPath gives null for any other).
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public final class FetchHelper {
    public final SourceKey signature;
    public final DiskCacheProvider diskCacheProvider;
    public final RegistryProvider registryProvider;
    public final HashMap<Class, Object> loadPaths = new HashMap<>();
    public int width;
    public int height;
    public Object options;
    public int priority;

    public FetchHelper(SourceKey signature, DiskCacheProvider diskCacheProvider, RegistryProvider registryProvider) {
        this.signature = signature;
        this.diskCacheProvider = diskCacheProvider;
        this.registryProvider = registryProvider;
    }

    public Object getLoadPath(Class dataClass) {
        return this.loadPaths.get(dataClass);
    }

    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    /** Files of cached data by key; get gives null on a miss. */
    public interface DiskCache {
        File get(CacheKey key);
    }

    public interface RegistryProvider {
        Registry getRegistry();
    }

    /** The loaders that can load a model, in the order they are tried. */
    public interface Registry {
        List getModelLoaders(Object model);
    }
}
