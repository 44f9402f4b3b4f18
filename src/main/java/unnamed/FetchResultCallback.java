/*
 * Told by a FetchGenerator the outcome of a fetch: the source key, the data or the error, the
 * fetcher, and where the data came from (3 = the disk cache of original data).
 */
package unnamed;

public interface FetchResultCallback {
    void onFetcherReady(SourceKey key, Object data, LoadRequest.Fetcher fetcher, int dataSource, SourceKey attemptedKey);

    void onFetcherFailed(SourceKey key, Exception e, LoadRequest.Fetcher fetcher, int dataSource);
}
