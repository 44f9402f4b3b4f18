/*
 * A notification action under construction, its settings as plain fields: icon, title and the
 * intent it fires, its semantic action, whether it shows a user interface, its reply inputs and
 * extras. build gives the NotificationCompat.Action.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

public final class ActionBuilder {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent intent;
    public int semanticAction;
    public boolean showsUserInterface = true;
    /** The reply inputs (ReplyInput) of the action, or null for none. */
    public ArrayList<ReplyInput> remoteInputs;
    public final Bundle extras = new Bundle();

    public ActionBuilder(int icon, CharSequence title, PendingIntent intent) {
        this.icon = icon;
        this.title = title;
        this.intent = intent;
    }

    public NotificationCompat.Action build() {
        NotificationCompat.Action.Builder builder = new NotificationCompat.Action.Builder(icon, title, intent)
                .setSemanticAction(semanticAction)
                .setShowsUserInterface(showsUserInterface)
                .addExtras(extras);
        if (remoteInputs != null) {
            for (ReplyInput input : remoteInputs) {
                builder.addRemoteInput(input.toRemoteInput());
            }
        }
        return builder.build();
    }
}
