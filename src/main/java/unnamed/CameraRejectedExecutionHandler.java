/*
 * Handles tasks refused by a thread pool by logging a warning under the tag "CameraExecutor". The
 * task is not run here and no exception reaches the submitter.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraRejectedExecutionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        ErrorLogger.warn("CameraExecutor", "A rejected execution occurred in CameraExecutor!");
    }
}
