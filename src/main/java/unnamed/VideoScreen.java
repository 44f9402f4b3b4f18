/*
 * A screen showing a call's video; its presenter is the VideoController.
 */
package unnamed;

public class VideoScreen extends BindingFragment<VideoController, VideoScreen> {
    public VideoController getController() {
        return getPresenter();
    }
}
