/*
 * A NotificationCompat.Builder whose settings are plain fields: category, priority, visibility,
 * title, text, content intent and color are read when build is called, and notification holds the
 * small icon, time, delete intent and flags (setFlag) for the built notification.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.LocusIdCompat;

import java.util.ArrayList;

public class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public String category;
    public int priority;
    public int visibility;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public LocusIdCompat locus;
    public String shortcutId;
    public BubbleData bubbleData;
    /** The people of the conversation, added to the notification when it is built. */
    public final ArrayList<ChatPerson> people = new ArrayList<>();
    /** The notification's actions: the builder's own list, so each one added is built in. */
    public final ArrayList<NotificationCompat.Action> actions = mActions;
    /** How many of people were already added, so building again does not add them twice. */
    private int peopleAdded;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
        notification.when = System.currentTimeMillis();
    }

    /** The text cut to the length a notification shows. */
    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequenceLength(text);
    }

    /** Shows the notification in the messaging style. */
    public NotificationBuilder setStyle(ChatStyle style) {
        setStyle(style.toMessagingStyle());
        return this;
    }

    /** Sets (value true) or clears the flag bits mask of the notification. */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @Override
    public Notification build() {
        setCategory(category);
        setPriority(priority);
        setVisibility(visibility);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setColor(color);
        setSmallIcon(notification.icon);
        setWhen(notification.when);
        setDeleteIntent(notification.deleteIntent);
        setLocusId(locus);
        setShortcutId(shortcutId);
        setBubbleMetadata(bubbleData == null ? null : bubbleData.toMetadata());
        for (int i = peopleAdded; i < people.size(); i++) {
            addPerson(people.get(i).toPerson());
        }
        peopleAdded = people.size();
        Notification built = super.build();
        built.flags = (built.flags & ~Notification.FLAG_AUTO_CANCEL) | notification.flags;
        return built;
    }
}
