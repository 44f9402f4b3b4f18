/*
 * Told when the list of cameras should be read again.
 */
package unnamed;

public interface PresenceListener {
    void onRefresh();
}
