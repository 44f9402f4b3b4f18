/*
 * Small numeric helpers shared by the app's animation and gesture code.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Messages {
    /** Log tag of the message history dump. */
    public static final String TAG = "Messages";

    /** The error for the next value of iterator, which the caller cannot handle. */
    public static IllegalStateException failFor(java.util.Iterator<?> iterator) {
        return new IllegalStateException("Unsupported value: " + iterator.next());
    }

    /**
     * Scales the distance from b to a by t and adds c: (a - b) * t + c. With c equal to b this is
     * the linear interpolation from b to a at fraction t.
     */
    public static float interpolate(float a, float b, float t, float c) {
        return (a - b) * t + c;
    }

    /** Inflates layoutId with parent's inflater into root, attached to it only when attach is set. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attach);
    }

    /** The name of a CodecSession state, as in "PENDING_START"; the number for any other value. */
    public static String stateName(int state) {
        switch (state) {
            case CodecSession.CONFIGURED:
                return "CONFIGURED";
            case CodecSession.STARTED:
                return "STARTED";
            case CodecSession.PAUSED:
                return "PAUSED";
            case CodecSession.STOPPING:
                return "STOPPING";
            case CodecSession.PENDING_START:
                return "PENDING_START";
            case CodecSession.PENDING_START_PAUSED:
                return "PENDING_START_PAUSED";
            case CodecSession.PENDING_RELEASE:
                return "PENDING_RELEASE";
            case CodecSession.RELEASED:
                return "RELEASED";
            default:
                return String.valueOf(state);
        }
    }

    /** A label for a pending value: prefix followed by the value. */
    public static String describe(Object value, String prefix) {
        return prefix + value;
    }
}
