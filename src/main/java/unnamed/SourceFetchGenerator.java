/*
 * Walks a list of source keys, looking each up in the disk cache. For a cached file it tries that
 * file's model loaders in order until one builds load data whose data class has a load path, then
 * starts that fetch with this generator as callback. Success and failure are both reported to the
 * result callback with the current key and the constant 3.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class SourceFetchGenerator implements FetchGenerator, FetchCallback {

    public final List sourceKeys;
    public final FetchHelper helper;
    public final FetchResultCallback callback;

    public SourceFetchGenerator(List sourceKeys, FetchHelper helper, FetchResultCallback callback) {
        this.sourceKeys = sourceKeys;
        this.helper = helper;
        this.callback = callback;
    }

    public List modelLoaders;
    public int loaderIndex;
    public SourceKey currentKey;
    public File cacheFile;
    /**
     * Starts at -1 so the first increment selects index 0.
     */
    public int sourceIndex = -1;

    @Override
    public final void onDataReady(Object data) {
        this.callback.onFetcherReady(this.currentKey, data, this.loadData.fetcher, 3, this.currentKey);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        this.callback.onFetcherFailed(this.currentKey, e, this.loadData.fetcher, 3);
    }

    /**
     * Volatile so cancel on another thread sees the fetch most recently assigned.
     */
    public volatile LoadRequest loadData;

    @Override
    public final void cancel() {
        LoadRequest data = this.loadData;
        if (data != null)
            data.fetcher.cancel();
    }

    /**
     * Returns true once a fetch has started and false when the sources run out. Keys with no
     * cached file are skipped. loaderIndex survives between calls, so a later call resumes with
     * the next loader of the same file.
     */
    @Override
    public final boolean advanceToNextSource() {
        while (true) {
            if (this.modelLoaders == null || this.loaderIndex >= this.modelLoaders.size()) {
                ++this.sourceIndex;
                if (this.sourceIndex >= this.sourceKeys.size()) {
                    break;
                }
                SourceKey sourceKey = (SourceKey) this.sourceKeys.get(this.sourceIndex);
                FetchHelper helper = this.helper;
                OriginalCacheKey cacheKey = new OriginalCacheKey(sourceKey, helper.signature);
                File cacheFile = helper.diskCacheProvider.getDiskCache().get(cacheKey);
                this.cacheFile = cacheFile;
                if (this.cacheFile != null) {
                    currentKey = sourceKey;
                    modelLoaders = helper.registryProvider.getRegistry().getModelLoaders(cacheFile);
                    loaderIndex = 0;
                }
                continue;
            }
            this.loadData = null;
            boolean started = false;
            // If none of the remaining loaders qualifies, the call returns false. loaderIndex is
            // then past the end, so the next call moves on to the next source.
            while (!started && this.loaderIndex < this.modelLoaders.size()) {
                Loader loader = (Loader) this.modelLoaders.get(this.loaderIndex++);
                File file = this.cacheFile;
                FetchHelper helper = this.helper;
                this.loadData = loader.buildLoadData(file, helper.width, helper.height, helper.options);
                if (this.loadData != null && this.helper.getLoadPath(this.loadData.fetcher.getDataClass()) != null) {
                    this.loadData.fetcher.start(this.helper.priority, this);
                    started = true;
                }
            }
            return started;
        }
        return false;
    }

}
