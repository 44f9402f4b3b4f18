/*
 * Something whose shown data is refreshed when refresh runs (posted as TaskRunnable2 kind 10).
 */
package unnamed;

public interface RefreshTask {
    void refresh();
}
