/*
 * The loader a cache map runs for a missing key (Map.computeIfAbsent): it hands the key to the
 * wrapped loader and stores what that returns.
 */
package unnamed;

import java.util.function.Function;

public final class CacheLoaderFunction implements Function {
    public final ContactLoader loader;
    public final byte kind;

    public CacheLoaderFunction(ContactLoader loader, byte kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object key) {
        return loader.apply(key);
    }
}
