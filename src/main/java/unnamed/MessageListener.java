/*
 * Callback interface that receives each ListenerEvent through onEvent.
 */
package unnamed;

public interface MessageListener {
    void onEvent(ListenerEvent event);
}
