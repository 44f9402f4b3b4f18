/*
 * The views of a screen that is a single button.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding {
    public final MaterialButton button;

    public ButtonBinding(MaterialButton button) {
        this.button = button;
    }
}
