/*
 * A submitted capture: where its errors go (layoutState.callbacks) and the completer finished
 * once it has an outcome.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureSubmission {
    public final LayoutState layoutState;
    public final CallbackToFutureAdapter.Completer completer;

    public CaptureSubmission(LayoutState layoutState, CallbackToFutureAdapter.Completer completer) {
        this.layoutState = layoutState;
        this.completer = completer;
    }
}
