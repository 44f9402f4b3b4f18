/*
 * The still-picture use case of a camera controller. flashMode is one of 0 (auto), 1 (on),
 * 2 (off) and 3 (screen). takePicture saves the next picture of the bound camera to the file of
 * the output options (an OutputFileOptions TaggedDelegate) and tells the callback on the executor; with no camera bound the callback
 * gets the error at once.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ImageCapture {
    public static final int FLASH_MODE_AUTO = 0;
    public static final int FLASH_MODE_ON = 1;
    public static final int FLASH_MODE_OFF = 2;
    public static final int FLASH_MODE_SCREEN = 3;

    public int flashMode = FLASH_MODE_OFF;
    /** The rotation (a Surface.ROTATION_ value) pictures are oriented to; 0 until the device rotation is set. */
    public int targetRotation;
    /** The camera the use case is bound to; null while unbound. */
    public Object camera;
    /** Pictures asked for and not yet taken by the bound camera, oldest first. */
    public final ArrayDeque<Request> pendingRequests = new ArrayDeque<>();

    public int getFlashMode() {
        return flashMode;
    }

    public void takePicture(Object outputFileOptions, Executor executor, ImageSavedCallback callback) {
        if (camera == null) {
            executor.execute(() -> callback.onCaptureError(new IllegalStateException("Not bound to a valid Camera [ImageCapture]")));
            return;
        }
        synchronized (pendingRequests) {
            pendingRequests.add(new Request(outputFileOptions, executor, callback));
        }
    }

    /** One picture asked for: where it goes (OutputFileOptions) and who is told, on which executor. */
    public static final class Request {
        public final Object outputFileOptions;
        public final Executor executor;
        public final ImageSavedCallback callback;

        public Request(Object outputFileOptions, Executor executor, ImageSavedCallback callback) {
            this.outputFileOptions = outputFileOptions;
            this.executor = executor;
            this.callback = callback;
        }
    }
}
