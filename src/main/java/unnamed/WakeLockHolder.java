/*
 * A counted wake lock: heldCount is how many acquisitions are not released yet, lock guards it.
 * TaskRunnable3 kind 16 force-releases it when its timeout passes.
 */
package unnamed;

import android.os.PowerManager;

public final class WakeLockHolder {
    public final Object lock = new Object();
    public final PowerManager.WakeLock wakeLock;
    public final String tag;
    public int heldCount;

    public WakeLockHolder(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
    }

    public boolean isHeld() {
        synchronized (lock) {
            return heldCount > 0;
        }
    }

    /** Releases every acquisition still held. */
    public void releaseAll() {
        synchronized (lock) {
            while (heldCount > 0) {
                releaseOne();
            }
        }
    }

    /** Releases one acquisition. */
    public void releaseOne() {
        synchronized (lock) {
            if (heldCount > 0) {
                heldCount--;
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }
    }
}
