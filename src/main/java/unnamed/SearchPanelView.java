/*
 * The expanded search view; t0 tells whether its menu items animate from the search bar's.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchPanelView extends FrameLayout {
    public boolean t0 = true;

    public SearchPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
