/*
 * Error consumers for subscriptions whose failures are only logged; mode picks the message:
 * LOG_RESET_ERROR (mode 0) for resetting an account's state, LOG_AVATAR_ERROR (mode 1) for loading
 * an account's avatar.
 */
package unnamed;

import android.util.Log;

public final class StepHandler implements io.reactivex.functions.Consumer, Consumer3 {
    public static final String TAG = "StepHandler";
    public static final StepHandler LOG_RESET_ERROR = new StepHandler((byte) 0);
    public static final StepHandler LOG_AVATAR_ERROR = new StepHandler((byte) 1);

    public final byte mode;

    public StepHandler(byte mode) {
        this.mode = mode;
    }

    /**
     * Loads the resource table of context (its Resources); this never suspends and finishes with
     * Unit.
     */
    public static Object loadResourceMap(android.content.Context context, Continuation continuation) {
        context.getResources();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void accept(Object error) {
        Throwable failure = (Throwable) error;
        switch (mode) {
            case 0:
                Log.e(TAG, "Error resetting the account", failure);
                return;
            default:
                Log.e(TAG, "Error loading the account avatar", failure);
        }
    }
}
