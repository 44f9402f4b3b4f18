/*
 * A clock for the event transport, chosen by kind: kind 21 gives wall-clock time, any other kind the
 * time since boot. Both are in milliseconds.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

public class Normalizer implements Clock {
    public final byte kind;

    public Normalizer(byte kind) {
        this.kind = kind;
    }

    @Override
    public final long getTime() {
        return this.kind == 21 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
