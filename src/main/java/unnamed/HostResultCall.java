/*
 * Tells the car host that its call succeeded, with the call's result.
 */
package unnamed;

import androidx.car.app.IOnDoneCallback;

public final class HostResultCall implements Runnable {
    public final IOnDoneCallback callback;
    public final Object result;

    public HostResultCall(IOnDoneCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onSuccess(result);
    }
}
