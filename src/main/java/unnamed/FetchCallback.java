/*
 * Told by a fetcher when its data is ready or could not be loaded.
 */
package unnamed;

public interface FetchCallback {
    void onDataReady(Object data);

    void onLoadFailed(Exception e);
}
