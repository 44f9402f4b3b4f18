/*
 * Client metrics part that carries the storage metrics written by StorageMetricsEncoder.
 */
package unnamed;

public final class StorageMetricsHolder {
    public final Object storageMetrics;

    public StorageMetricsHolder(Object storageMetrics) {
        this.storageMetrics = storageMetrics;
    }
}
