/*
 * A back-press action: an androidx OnBackPressedCallback whose handling subclasses write as
 * execute. The constructor's flag is the callback's initial enabled state.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

public abstract class ActionBase extends OnBackPressedCallback {
    public ActionBase(boolean enabled) {
        super(enabled);
    }

    public abstract void execute();

    @Override
    public final void handleOnBackPressed() {
        execute();
    }
}
