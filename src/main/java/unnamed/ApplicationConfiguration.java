/*
 * The user's application settings that the background logic reads: whether push notifications
 * are enabled.
 */
package unnamed;

public final class ApplicationConfiguration {
    public final boolean pushEnabled;
    /** Pushes reach the accounts through their proxy, so it is on whenever push is. */
    public final boolean proxyEnabled;
    /** Whether message notifications show on the lock screen, as the settings screen stores it. */
    public final int notificationVisibility;

    public ApplicationConfiguration(boolean pushEnabled) {
        this(pushEnabled, 0);
    }

    public ApplicationConfiguration(boolean pushEnabled, int notificationVisibility) {
        this.pushEnabled = pushEnabled;
        this.proxyEnabled = pushEnabled;
        this.notificationVisibility = notificationVisibility;
    }
}
