/*
 * Told how a photo capture ended: the saved photo, or the error.
 */
package unnamed;

public interface CaptureCallback {
    void onCaptureSuccess(Object photo);

    void onError(CaptureException exception);
}
