/*
 * Single-method interface that receives a CallbackResult through handle.
 */
package unnamed;

public interface Callback {
    void handle(CallbackResult resource);
}
