/*
 * One request to take a photo: target says where it is saved and who is told, executor is where
 * the capture's results (postview, saved photo, failure) are delivered.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class PhotoCaptureTask {
    public final Executor executor;
    public final PhotoTarget target;

    public PhotoCaptureTask(Executor executor, PhotoTarget target) {
        this.executor = executor;
        this.target = target;
    }
}
