/*
 * The user's application settings that the background logic reads: whether push notifications
 * are enabled.
 */
package unnamed;

public final class ApplicationConfiguration {
    public final boolean pushEnabled;

    public ApplicationConfiguration(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }
}
