/*
 * How a conversation notification shows as a bubble: the screen it opens, its icon and its
 * desired height (dp). toMetadata gives the androidx bubble metadata.
 */
package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

public final class BubbleData {
    public PendingIntent intent;
    public IconCompat icon;
    public int desiredHeight;

    public NotificationCompat.BubbleMetadata toMetadata() {
        return new NotificationCompat.BubbleMetadata.Builder(intent, icon)
                .setDesiredHeight(desiredHeight)
                .build();
    }
}
