/*
 * Where a still capture reports: errorListener receives a CaptureFailure.
 */
package unnamed;

public final class CaptureCallbacks {
    public final Consumer3 errorListener;

    public CaptureCallbacks(Consumer3 errorListener) {
        this.errorListener = errorListener;
    }
}
