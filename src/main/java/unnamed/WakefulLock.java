/*
 * The wake lock that keeps the device awake while a service started for a wakeful intent runs.
 * held, set under lock, makes the lock reference counted, so each acquire needs its own release.
 * An acquire that is never released times out after a minute.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

public final class WakefulLock {
    public final Object lock = new Object();
    public boolean held;
    private final PowerManager.WakeLock wakeLock;

    public WakefulLock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:com.google.firebase.iid.WakeLockHolder");
    }

    public void acquire() {
        synchronized (lock) {
            wakeLock.setReferenceCounted(held);
            wakeLock.acquire(60000L);
        }
    }

    public void release() {
        synchronized (lock) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
