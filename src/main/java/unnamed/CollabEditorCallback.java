/*
 * An action the collaborative editor runs when the user confirms its dialog.
 */
package unnamed;

public interface CollabEditorCallback {
    void perform();
}
