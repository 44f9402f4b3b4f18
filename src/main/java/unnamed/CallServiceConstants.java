/*
 * Names shared by the call service's code: its log tag.
 */
package unnamed;

public final class CallServiceConstants {
    public static final String TAG = "CallService";

    private CallServiceConstants() {
    }
}
