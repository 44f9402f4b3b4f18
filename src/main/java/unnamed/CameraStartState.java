/*
 * A named camera state: variant 1 is STATE_ON_SAFE_START and any other variant
 * STATE_SWITCH_TO_VIDEO_IN_ON_CREATE. Entering returns immediately for every variant except 0.
 */
package unnamed;

public final class CameraStartState extends TransitionEndpoint {
    public final byte variant;

    public CameraStartState(CameraStateMachine cameraStateMachine, byte variant) {
        super(variant == 1 ? "STATE_ON_SAFE_START" : "STATE_SWITCH_TO_VIDEO_IN_ON_CREATE");
        this.variant = variant;
    }

    private final void cleanup() {}

    @Override
    public final void enter() {
        switch (this.variant) {
            case 0:
                throw null;
            default:
                return;
        }
    }
}
