/*
 * The toolbar that stands in for the search bar's menu while the search view animates; m inflates
 * a menu resource into it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.MaterialToolbar;

public class MenuToolbar extends MaterialToolbar {
    public MenuToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void m(int menuResId) {
        inflateMenu(menuResId);
    }
}
