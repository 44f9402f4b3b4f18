/*
 * The loader the registry (Scope2.findModelLoader) gives when several registered loaders match
 * one model and data class: it keeps them all, in registration order, with the pool it was given.
 * kind is the tag it was made with.
 */
package unnamed;

import java.util.List;

public final class MultiLoader implements ModelLoader {
    public final List<ModelLoader> loaders;
    public final DeviceDetailsMapper pool;
    public final byte kind;

    public MultiLoader(List<ModelLoader> loaders, DeviceDetailsMapper pool, byte kind) {
        this.loaders = loaders;
        this.pool = pool;
        this.kind = kind;
    }
}
