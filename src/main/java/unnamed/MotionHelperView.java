/*
 * A constraint helper that stores a progress value. When progress is set, it resolves its
 * referenced ids to views through the parent ConstraintLayout and publishes the result as
 * referencedViews. When it has no references, it walks the parent's children instead. refresh does
 * nothing, and both enabled flags are fixed to false in the constructor.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionHelperView extends ConstraintHelperView implements ProgressTarget
{
    public final boolean animateEnabled;
    public final boolean cachedEnabled;
    public View[] referencedViews;
    public float progress;
    
    public MotionHelperView(final Context context) {
        super(context);
        this.animateEnabled = false;
        this.cachedEnabled = false;
    }
    
    public float getProgress() {
        return this.progress;
    }
    
    @Override
    public void refresh() {
    }
    
    public void setProgress(final float progress) {
        this.progress = progress;
        final int count = this.mCount;
        int i = 0;
        if (count > 0) {
            // The parent must be a ConstraintLayout; any other parent throws ClassCastException
            // here.
            final ConstraintLayout constraintLayout = (ConstraintLayout)this.getParent();
            final View[] views = this.viewCache;
            // viewCache is reallocated only when it is missing or its length differs from
            // mCount. For example, going from 2 references to 3 replaces the array, while
            // an unchanged count reuses it and overwrites every slot.
            if (views == null || views.length != this.mCount) {
                this.viewCache = new View[this.mCount];
            }
            for (int j = 0; j < this.mCount; ++j) {
                this.viewCache[j] = constraintLayout.getViewById(this.mIds[j]);
            }
            // referencedViews and viewCache are then the same array, so the next resolve rewrites
            // the published views in place.
            this.referencedViews = this.viewCache;
            while (i < this.mCount) {
                final View view = this.referencedViews[i];
                ++i;
            }
        }
        else {
            final ViewGroup viewGroup = (ViewGroup)this.getParent();
            for (int childCount = viewGroup.getChildCount(), k = 0; k < childCount; ++k) {
                viewGroup.getChildAt(k);
            }
        }
    }
}
