/*
 * Static wrappers, each forwarding one call to a platform method with fixed arguments:
 * notification delegates, foreground starts with a set type value, shortcut builder options and
 * attribute saving for SwitchButton. Callers depend on these numbers staying in step with the rest
 * of the app.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Person;
import android.app.Service;
import android.content.Context;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import cx.ring.service.PushForegroundService;
import cx.ring.service.SyncService;
import cx.ring.views.SwitchButton;

public abstract class ApiCompatHelper {
    /**
     * Names the Google Play services package as delegate; clearNotificationDelegate undoes this by
     * passing null.
     */
    public static void setGmsNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate("com.google.android.gms");
    }

    public static void saveSwitchButtonAttributes(
        SwitchButton sb, Context context, int[] attrs, AttributeSet attributeSet, TypedArray a) {
        // Both trailing zeros are passed as the default style attribute and resource, so no theme
        // default style is recorded.
        sb.saveAttributeDataForStyleable(context, attrs, attributeSet, a, 0, 0);
    }

    /**
     * Caller picks the notification ID; the type value passed is 0.
     */
    public static void startForegroundDefault(Service service, int notificationId, Notification notification) {
        service.startForeground(notificationId, notification, 0);
    }

    /**
     * The push service always uses notification ID 2001 and the sync service 1004. Each has two
     * variants that differ only in the type value passed.
     */
    public static void startPushForeground(PushForegroundService svc, Notification notification) {
        svc.startForeground(2001, notification, 1);
    }

    public static void startSyncForeground(SyncService svc, Notification notification) {
        svc.startForeground(1004, notification, 1);
    }

    public static void startPushForegroundTyped(PushForegroundService svc, Notification notification) {
        svc.startForeground(2001, notification, 512);
    }

    public static void startSyncForegroundTyped(SyncService svc, Notification notification) {
        svc.startForeground(1004, notification, 512);
    }

    public static void clearNotificationDelegate(NotificationManager manager) {
        manager.setNotificationDelegate(null);
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean longLived) {
        builder.setLongLived(longLived);
    }

    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] persons) {
        builder.setPersons(persons);
    }

    /**
     * Same as startForegroundDefault except for the type value, 2048.
     */
    public static void startForegroundWithType(Service service, int notificationId, Notification notification) {
        service.startForeground(notificationId, notification, 2048);
    }
}
