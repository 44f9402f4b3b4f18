/*
 * Single-method callback that receives an Observer: the source it subscribes.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Observer event);
}
