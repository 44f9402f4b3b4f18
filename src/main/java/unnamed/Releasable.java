/*
 * Contract with one no-argument, no-result release method.
 */
package unnamed;

public interface Releasable {
    void release();
}
