/*
 * The user's application settings that the background logic reads: whether push notifications
 * are enabled.
 */
package unnamed;

public final class ApplicationConfiguration {
    public final boolean pushEnabled;
    /** Pushes reach the accounts through their proxy, so it is on whenever push is. */
    public final boolean proxyEnabled;

    public ApplicationConfiguration(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
        this.proxyEnabled = pushEnabled;
    }
}
