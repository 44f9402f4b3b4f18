/*
 * Base of the app's constraint helpers: a ConstraintLayout ConstraintHelper that keeps the views
 * its referenced ids resolve to in viewCache. Subclasses set up their helper widget in g, which
 * init runs, and map a widget's layout direction in h, which resolveRtl runs. refresh asks the
 * parent layout to lay the helper out again after its references changed.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintHelper;

public abstract class ConstraintHelperView extends ConstraintHelper {
    public View[] viewCache;

    public ConstraintHelperView(Context context) {
        super(context);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        g();
    }

    public void g() {
    }

    @Override
    public void resolveRtl(ConstraintWidget widget, boolean isRtl) {
        h(widget, isRtl);
    }

    public void h(ConstraintWidget widget, boolean isRtl) {
    }

    public void refresh() {
        requestLayout();
    }
}
