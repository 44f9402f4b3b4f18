/*
 * Runnable that applies a stored drawable as the icon of a stored MaterialButton when it runs, so
 * the icon change can be posted and carried out later.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class ButtonIconSetter implements Runnable {
    public final byte mode;
    public final MaterialButton button;
    public final Drawable icon;

    public ButtonIconSetter(MaterialButton button, Drawable drawable, byte mode) {
        this.mode = mode;
        this.button = button;
        this.icon = drawable;
    }

    @Override
    public final void run() {
        Drawable drawable = this.icon;
        MaterialButton materialButton = this.button;
        // Every mode value, whether 0 or anything else, ends in the same setIcon call with the
        // stored drawable.
        switch (this.mode) {
            case (byte) 0:
                materialButton.setIcon(drawable);
                return;
            default:
                materialButton.setIcon(drawable);
                return;
        }
    }
}
