/*
 * A camera capture session as its users see it: the camera it belongs to and the session.
 */
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class CameraSessionHolder {
    public final String cameraId;
    public final Object session;
    /** Whose dispatcher the session's work runs on; null when the holder only names the session. */
    public final Owner owner;
    /** Completed once the session's pending work on the owner's dispatcher is done. */
    public final CompletableJob signal = JobKt.Job(null);

    public CameraSessionHolder(String cameraId, Object session) {
        this(cameraId, session, null);
    }

    public CameraSessionHolder(String cameraId, Object session, Owner owner) {
        this.cameraId = cameraId;
        this.session = session;
        this.owner = owner;
    }

    public static final class Owner {
        public final Dispatcher dispatcher;

        public Owner(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
