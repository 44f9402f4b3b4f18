/*
 * Posts notifications built with a NotificationBuilder through the system notification manager.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationPoster {
    public final NotificationManagerCompat manager;

    public NotificationPoster(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    /** Shows the built notification under id, replacing any shown with the same id. */
    @SuppressLint("MissingPermission")
    public void notify(int id, NotificationBuilder builder) {
        manager.notify(id, builder.build());
    }
}
