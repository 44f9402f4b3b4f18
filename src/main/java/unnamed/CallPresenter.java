/*
 * Presenter of a call screen: shows how long the call has lasted, in seconds (-1 while unknown).
 */
package unnamed;

public class CallPresenter {
    public long elapsedSeconds = -1L;
    /** Told each new elapsed time; nothing while it is null. */
    public Consumer3 view;
    public CallService callService;
    /** Whether calls placed from here start with video. */
    public boolean videoEnabled;
    public final DisposableGroup disposables = new DisposableGroup((byte) 0);

    public final void updateElapsedTime(long seconds) {
        elapsedSeconds = seconds;
        if (view != null) {
            view.accept(seconds);
        }
    }
}
