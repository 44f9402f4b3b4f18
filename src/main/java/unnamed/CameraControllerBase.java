/*
 * A camera controller whose lens can be chosen before its camera first starts.
 */
package unnamed;

public abstract class CameraControllerBase extends CameraController2 {

    public void setLensSelector(CameraSelectorMode selector) {
        setCameraSelector(selector);
    }
}
