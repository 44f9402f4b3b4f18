/*
 * How an extended floating action button is sized: its extended width and height, the layout
 * params it takes, and its collapsed size.
 */
package unnamed;

import android.view.ViewGroup;

public interface FabSize {
    int getExtendedWidth();

    int measureWidth();

    int measureHeight();

    ViewGroup.LayoutParams createLayoutParams();

    int getCollapsedSize();
}
