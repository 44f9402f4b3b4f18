/*
 * The video capture device's log tag and status: status holds the device's latest state, which
 * becomes ERROR_STATE when the device fails to start.
 */
package unnamed;

public class CaptureLogger {
    public static final String TAG = LogUtils.getTag(CaptureLogger.class);
    public static final String ERROR_STATE = "ERROR";

    public final Subscriptions status = new Subscriptions(null);
}
