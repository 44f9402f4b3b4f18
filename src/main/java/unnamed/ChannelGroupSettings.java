/*
 * Settings of a notification channel group that exist from API 28 on: the app's groups carry no
 * description.
 */
package unnamed;

import android.app.NotificationChannelGroup;

public final class ChannelGroupSettings {
    private ChannelGroupSettings() {
    }

    public static void apply(NotificationChannelGroup group) {
        group.setDescription(null);
    }
}
