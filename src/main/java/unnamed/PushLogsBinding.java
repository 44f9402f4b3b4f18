/*
 * Views of the push notification log screen: its root layout, where messages are shown, and the
 * log text.
 */
package unnamed;

public final class PushLogsBinding {
    public final Object root;
    public final Object logText;

    public PushLogsBinding(Object root, Object logText) {
        this.root = root;
        this.logText = logText;
    }
}
