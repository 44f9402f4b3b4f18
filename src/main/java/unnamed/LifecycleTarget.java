/*
 * Receives start and stop calls forwarded by a DelegatingLifecycle.
 */
package unnamed;

public interface LifecycleTarget {
    void start();

    void stop();
}
