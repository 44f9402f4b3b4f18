/*
 * Presents the removals of a collaborative document: the tag its log lines go under.
 */
package unnamed;

public final class RemovalsPresenter {
    public static final String TAG = "RemovalsPresenter";

    private RemovalsPresenter() {
    }
}
