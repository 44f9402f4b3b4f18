/*
 * Told the new visibility (View.VISIBLE, INVISIBLE or GONE) of a view it follows.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(int visibility);
}
