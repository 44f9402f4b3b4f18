/*
 * Stand-in for the car app library's CarAppPermissionActivity (not served): the activity that asks
 * the user for the permissions a car app requested and hands the answer back to the app's service.
 */
package androidx.car.app;

import android.app.Activity;

public class CarAppPermissionActivity extends Activity {
    public static int m0;
}
