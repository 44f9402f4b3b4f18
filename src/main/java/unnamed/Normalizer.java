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

    /** The address in value, its scheme (if any) read from the string. */
    public static ContactAccount normalize(String value) {
        return ContactAccount.fromString(value);
    }

    @Override
    public final long getTime() {
        return this.kind == 21 ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
