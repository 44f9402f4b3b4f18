/*
 * Receives what a loader reports. Each event does nothing unless a subclass overrides it, so a
 * subclass takes only the events it needs.
 */
package unnamed;

import java.io.Serializable;

public abstract class LoaderCallback {
    /**
     * The asset to read is stored compressed, so it cannot be opened through a file descriptor.
     */
    public void j() {
    }

    /**
     * One result of the loader: a result code and the data that goes with it (may be null).
     */
    public void deliver(int code, Serializable data) {
    }

    /** The emoji font has loaded. */
    public void onLoaded(MetadataRepo metadata) {
    }

    /** The load failed with error. */
    public void onFailed(Throwable error) {
    }
}
