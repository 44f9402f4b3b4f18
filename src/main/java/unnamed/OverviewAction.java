/*
 * An action button of a TV details overview: an id, a label and an optional icon.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.leanback.widget.Action;

public class OverviewAction extends Action {
    public OverviewAction(long id, CharSequence label, Drawable icon) {
        super(id, label, null, icon);
    }
}
