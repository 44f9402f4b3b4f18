/*
 * Declares what a popup listing a ListAdapter's items must support: dismissal, showing state, size
 * and offsets, background, title and the selected item position.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

public interface ListPopup {

    void dismiss();

    Drawable getBackground();

    CharSequence getTitle();

    void setAdapter(ListAdapter adapter);

    void setBackground(Drawable background);

    void setDimensions(int width, int height);

    void setHeight(int height);

    void setHorizontalOffset(int offset);

    void setTitle(CharSequence title);

    void setVerticalOffset(int offset);

    int getSelectedItemPosition();

    boolean isShowing();

    int getWidth();

}
