/*
 * Finds the parts of a toolbar: its navigation button and its action menu view.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarViews {
    private ToolbarViews() {
    }

    /** The child showing the navigation icon, or null without one. */
    public static ImageButton navigationButton(Toolbar toolbar) {
        Drawable icon = toolbar.getNavigationIcon();
        if (icon == null) {
            return null;
        }
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == icon) {
                return (ImageButton) child;
            }
        }
        return null;
    }

    /** The toolbar's action menu view, or null when it has none yet. */
    public static ActionMenuView actionMenuView(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ActionMenuView) {
                return (ActionMenuView) child;
            }
        }
        return null;
    }
}
