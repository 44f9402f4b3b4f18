/*
 * The state side of a camera-pipe controller: dispatcher holds its current state and takes the
 * camera events handed to it; stateFlow is told each time camera priorities change.
 */
package unnamed;

public final class CameraController {
    public final DispatcherRef dispatcher;
    public final CameraEventFlow stateFlow;

    public CameraController(DispatcherRef dispatcher, CameraEventFlow stateFlow) {
        this.dispatcher = dispatcher;
        this.stateFlow = stateFlow;
    }
}
