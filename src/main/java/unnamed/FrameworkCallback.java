/*
 * The platform MediaSession.Callback registered for a SessionCallback.
 */
package unnamed;

import android.media.session.MediaSession;

public final class FrameworkCallback extends MediaSession.Callback {
    public final SessionCallback owner;

    public FrameworkCallback(SessionCallback owner) {
        this.owner = owner;
    }
}
