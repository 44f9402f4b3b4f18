/*
 * The user's choices on the phone settings screen: one flag per switch and how much of a message
 * notifications show on the lock screen (notificationVisibility: 0 private, 1 public, 2 secret, as the message notification reads it).
 */
package unnamed;

public final class UserSettings {
    public final boolean runOnStartup;
    public final boolean pushNotifications;
    public final boolean typingIndicator;
    public final boolean linkPreviews;
    public final boolean hardwareAcceleration;
    public final boolean videoByDefault;
    public final int notificationVisibility;

    public UserSettings(boolean runOnStartup, boolean pushNotifications, boolean typingIndicator, boolean linkPreviews,
            boolean hardwareAcceleration, boolean videoByDefault, int notificationVisibility) {
        this.runOnStartup = runOnStartup;
        this.pushNotifications = pushNotifications;
        this.typingIndicator = typingIndicator;
        this.linkPreviews = linkPreviews;
        this.hardwareAcceleration = hardwareAcceleration;
        this.videoByDefault = videoByDefault;
        this.notificationVisibility = notificationVisibility;
    }
}
