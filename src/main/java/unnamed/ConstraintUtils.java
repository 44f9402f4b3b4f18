/*
 * Maps a CodecSession state to its place in the encoder's state order: CONFIGURED 0, STARTED 1,
 * PAUSED 2, STOPPING 3, PENDING_START 4, PENDING_START_PAUSED 5, PENDING_RELEASE 6, (error 7),
 * RELEASED 8. Any other value gives -1.
 */
package unnamed;

public final class ConstraintUtils {
    private ConstraintUtils() {
    }

    public static int getState(int state) {
        switch (state) {
            case CodecSession.CONFIGURED:
                return 0;
            case CodecSession.STARTED:
                return 1;
            case CodecSession.PAUSED:
                return 2;
            case CodecSession.STOPPING:
                return 3;
            case CodecSession.PENDING_START:
                return 4;
            case CodecSession.PENDING_START_PAUSED:
                return 5;
            case CodecSession.PENDING_RELEASE:
                return 6;
            case CodecSession.RELEASED:
                return 8;
            default:
                return -1;
        }
    }
}
