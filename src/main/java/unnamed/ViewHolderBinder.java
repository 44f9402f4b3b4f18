/*
 * Size of an extended floating action button in one of its shapes: the measured width and height,
 * the start and end paddings, and the layout params the button takes in that shape.
 */
package unnamed;

import android.view.ViewGroup;

public interface ViewHolderBinder {
    int measureWidth();

    int measureHeight();

    int getExtraPadding();

    int getExtendedWidth();

    ViewGroup.LayoutParams createLayoutParams();
}
