/*
 * Handles a button press in one of HomeActivity's permission dialogs, choosing the action by the
 * type byte fixed at construction. The action is to retry or skip the permission request, launch a
 * runtime permission request, or open the app's system settings page.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import cx.ring.client.HomeActivity;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final byte type;
    public final HomeActivity activity;

    public PermissionDialogClickListener(HomeActivity homeActivity, byte type) {
        this.type = type;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        byte b = this.type;
        HomeActivity homeActivity = this.activity;
        switch (b) {
            case 0:
                {
                    String tag = HomeActivity.TAG;
                    homeActivity.retryPermissionRequest();
                    return;
                }
            // Types 1 and 3 both skip the request.
            case 1:
                {
                    String tag = HomeActivity.TAG;
                    homeActivity.skipPermissionRequest();
                    return;
                }
            // Type 2 requests the local network permission through the activity's launcher.
            case 2:
                homeActivity.localNetworkPermissionLauncher.launch("android.permission.ACCESS_LOCAL_NETWORK", null);
                return;
            case 3:
                {
                    String tag = HomeActivity.TAG;
                    homeActivity.skipPermissionRequest();
                    return;
                }
            // Opens the application details settings screen for this app's own package. If no
            // activity can handle the intent, the exception is only logged and the click does
            // nothing more.
            case 4:
                {
                    String tag = HomeActivity.TAG;
                    try {
                        homeActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                .setData(Uri.fromParts("package", homeActivity.getPackageName(), null)));
                    } catch (Exception e) {
                        Log.w(HomeActivity.TAG, "Cannot open app settings", e);
                    }
                    return;
                }
            // Type 5 requests the notification permission.
            case 5:
                homeActivity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS", null);
                return;
            // Any other type, including unexpected values, also opens the app settings screen.
            default:
                {
                    String tag = HomeActivity.TAG;
                    try {
                        homeActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                .setData(Uri.fromParts("package", homeActivity.getPackageName(), null)));
                    } catch (Exception e) {
                        Log.w(HomeActivity.TAG, "Cannot open app settings", e);
                    }
                    return;
                }
        }
    }
}
