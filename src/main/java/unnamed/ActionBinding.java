/*
 * The views of the conversation action screen that change while a message is recorded: the
 * record button, whose icon shows what a click does, and the label under it.
 */
package unnamed;

import android.view.View;

public final class ActionBinding {
    public final View root;
    /** An AppCompatImageButton. */
    public final View recordButton;
    /** A TextView: the button's label, or the recording help while recording. */
    public final View recordLabel;

    public ActionBinding(View root, View recordButton, View recordLabel) {
        this.root = root;
        this.recordButton = recordButton;
        this.recordLabel = recordLabel;
    }
}
