/*
 * Applied to a ConsumerWrapper, it stores the wrapper as the camera controller's consumer, starts
 * the controller, and then dispatches a null result. It always returns null.
 */
package unnamed;

public final class ResultConsumer implements ThrowingFunction {
    public final CameraController2 controller;

    public ResultConsumer(CameraController2 cameraController2) {
        this.controller = cameraController2;
    }

    @Override
    public final Object apply(Object imageConsumer) {
        ConsumerWrapper isOutputSupported = (ConsumerWrapper) imageConsumer;
        CameraController2 v = this.controller;
        v.consumer = isOutputSupported;
        v.start();
        v.dispatchResult(null);
        return null;
    }
}
