/*
 * Receives a file that a walk could not read, with the failure that describes it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface ErrorHandler {
    void handle(File file, IOException failure);

    /** A failure not tied to a file (TaskDispatcher kind 3) goes to the app's error log. */
    default void handle(Throwable failure) {
        ErrorLogger.onError(failure);
    }
}
