/*
 * Returns a value shared through the static WaveformCache.cache map, keyed by the given string. On
 * the first get for a key, a loader built from the two files produces the value; later gets reuse
 * the stored entry.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class DiskCacheSupplier implements ValueProvider {

	public final File primaryFile, secondaryFile;
	public final String key;

	public DiskCacheSupplier(File primary, File secondary, String cacheKey) {
		key = cacheKey;
		primaryFile = primary;
		secondaryFile = secondary;
	}

	@Override
	public final Object get() {

		ConcurrentHashMap cache = WaveformCache.cache;
		String cacheKey;
		CallbackDispatcher2 dispatcher = new CallbackDispatcher2((byte) 0, primaryFile, secondaryFile, cacheKey = key);
		// computeIfAbsent on a ConcurrentHashMap runs the loader at most once per key. Repeated or
		// concurrent calls with the same key all receive the same stored object.
		return (SingleValueSource) cache.computeIfAbsent(cacheKey, new CacheLoaderFunction(dispatcher, (byte) 1));
	}
}
