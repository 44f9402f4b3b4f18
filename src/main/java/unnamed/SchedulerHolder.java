/*
 * The results of a saved photo: the URI it was saved at, null when the saver does not know it.
 */
package unnamed;

import android.net.Uri;

public final class SchedulerHolder {
    public final Uri savedUri;

    public SchedulerHolder(Uri savedUri) {
        this.savedUri = savedUri;
    }
}
