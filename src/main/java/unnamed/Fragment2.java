/*
 * A screen that acts when the user confirms the dialog it showed.
 */
package unnamed;

public interface Fragment2 {
    void onConfirmed();
}
