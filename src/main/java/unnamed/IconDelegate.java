/*
 * The end icon of a text field, as its button (iconButton).
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class IconDelegate {
    public final CheckableImageButton iconButton;

    public IconDelegate(CheckableImageButton iconButton) {
        this.iconButton = iconButton;
    }
}
