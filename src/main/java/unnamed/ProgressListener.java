/*
 * Told each time a watched view changes state, for example when a progress bar's progress moves
 * or a toolbar's transition steps on.
 */
package unnamed;

public interface ProgressListener {
    void onStateChanged(ViewTransition transition);
}
