/*
 * Wearable options of a notification as plain fields; extend writes those that are set into the
 * builder, through NotificationCompat.WearableExtender. A gravity of -1000 is the default (unset).
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * Holds a notification's wearable options as fields and, in extend, copies them into a
 * NotificationCompat.WearableExtender and applies it to a builder. Options left unset are skipped:
 * null pages or actions, and a gravity of -1000. Extras go straight to the builder, not to the
 * extender. extend returns the builder that the extender returns.
 */
public final class WearExtender {
    public PendingIntent displayIntent;
    public Bitmap background;
    public int contentIcon;
    public String dismissalId;
    public String bridgeTag;
    public Bundle extras;
    public ArrayList<Notification> pages = new ArrayList<>();
    /**
     * -1000 means unset, so extend leaves the extender's own gravity in place.
     */
    public int gravity = -1000;
    public Object customContent;
    public ArrayList<NotificationCompat.Action> wearActions;

    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        NotificationCompat.WearableExtender extender = new NotificationCompat.WearableExtender()
                .setDisplayIntent(displayIntent)
                .setBackground(background)
                .setContentIcon(contentIcon)
                .setDismissalId(dismissalId)
                .setBridgeTag(bridgeTag);
        // pages starts as an empty list, so this check only fails if pages was set to null.
        if (pages != null) {
            extender.addPages(pages);
        }
        if (wearActions != null) {
            extender.addActions(wearActions);
        }
        if (gravity != -1000) {
            extender.setGravity(gravity);
        }
        // These extras are added to the builder itself, before the extender writes its own
        // wearable options into it.
        if (extras != null) {
            builder.addExtras(extras);
        }
        return extender.extend(builder);
    }
}
