/*
 * Asks the platform whether the given authenticators can be used now: 0 when they can, else the
 * platform's reason (11 none enrolled, 12 no hardware, ...).
 */
package unnamed;

import android.hardware.biometrics.BiometricManager;
import android.os.Build;

public final class AuthAvailability {
    public static final int ERROR_NO_HARDWARE = 12;

    public final ActivityHolder holder;

    public AuthAvailability(ActivityHolder holder) {
        this.holder = holder;
    }

    public int check(int authenticators) {
        if (Build.VERSION.SDK_INT < 29) {
            return ERROR_NO_HARDWARE;
        }
        BiometricManager manager = holder.context.getSystemService(BiometricManager.class);
        if (manager == null) {
            return ERROR_NO_HARDWARE;
        }
        return Build.VERSION.SDK_INT >= 30 ? manager.canAuthenticate(authenticators) : manager.canAuthenticate();
    }
}
