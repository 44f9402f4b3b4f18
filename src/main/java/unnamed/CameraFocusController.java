/*
 * Tap-to-focus of a camera controller: focusState publishes the focus state; once a focus has
 * run its time, a reset to idle is posted (once; focusReset tells it was). lock guards the flag.
 */
package unnamed;

public final class CameraFocusController {
    public final Object lock = new Object();
    public final MainThreadLiveData focusState = new MainThreadLiveData(new FocusStateEvent(0));
    public boolean focusReset;
}
