/*
 * An update kept for later: apply performs it (run by TaskRunnable3 kind 0).
 */
package unnamed;

public interface DeferredUpdate {
    void apply();
}
