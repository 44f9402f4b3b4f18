/*
 * Stand-in for the car app library's remote-call helpers under the shrunk name the first commit
 * calls (the library is not served): d runs a call to the host and logs one that fails; f tells
 * the host's callback that a call failed.
 */
package androidx.car.app.utils;

import android.util.Log;

import androidx.car.app.IOnDoneCallback;

public final class f {
    public static final String TAG = "CarApp.Dispatch";

    private f() {
    }

    public static void d(String callName, Runnable call) {
        try {
            call.run();
        } catch (RuntimeException e) {
            Log.e(TAG, "Host unresponsive when dispatching " + callName, e);
        }
    }

    public static void f(IOnDoneCallback callback, String callName, Exception e) {
        d(callName + " onFailure", () -> callback.onFailure(e.getClass().getName() + ": " + e.getMessage()));
    }
}
