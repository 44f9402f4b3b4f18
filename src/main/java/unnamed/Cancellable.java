/*
 * Something whose pending work can be called off.
 */
package unnamed;

public interface Cancellable {
    void cancel(Object cause);
}
