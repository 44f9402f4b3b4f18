/*
 * Stand-in for the car app library's CarAppNotificationBroadcastReceiver (not served): the
 * receiver that starts the car app when one of its notification actions is tapped.
 */
package androidx.car.app.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CarAppNotificationBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
