/*
 * A running transition that can be cancelled when the operation it animates is cancelled.
 */
package unnamed;

public interface Transition2 {
    void cancel();
}
