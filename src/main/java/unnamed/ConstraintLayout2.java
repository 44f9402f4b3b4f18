/*
 * A ViewGroup that builds ConstraintLayoutParams for its children from XML attributes and, on
 * request, turns the children's ids and parameters into a ConstraintSetData. It starts GONE and
 * its onLayout places nothing, so this class never positions its children. getConstraintSet
 * rebuilds the set from scratch on each call, keyed by child id, and copies extra data from BarrierView
 * children.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

import java.util.HashMap;

public class ConstraintLayout2 extends ViewGroup {

    public ConstraintLayout2(Context context) {
        super(context);
        super.setVisibility(GONE);
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Defaults: r0, x0 and y0 start at 1, s0 at false and every other float at 0;
        // generateLayoutParams(AttributeSet) repeats these values before reading attributes, so
        // the two places must be changed together.
        ConstraintLayoutParams layoutParams = new ConstraintLayoutParams();
        layoutParams.r0 = 1.0f;
        layoutParams.s0 = false;
        layoutParams.t0 = 0.0f;
        layoutParams.u0 = 0.0f;
        layoutParams.v0 = 0.0f;
        layoutParams.w0 = 0.0f;
        layoutParams.x0 = 1.0f;
        layoutParams.y0 = 1.0f;
        layoutParams.z0 = 0.0f;
        layoutParams.A0 = 0.0f;
        layoutParams.B0 = 0.0f;
        layoutParams.C0 = 0.0f;
        layoutParams.D0 = 0.0f;
        return layoutParams;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return new ConstraintLayout.LayoutParams(layoutParams);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        Context context = getContext();
        ConstraintLayoutParams layoutParams = new ConstraintLayoutParams(context, attrs);
        layoutParams.r0 = 1.0f;
        layoutParams.s0 = false;
        layoutParams.t0 = 0.0f;
        layoutParams.u0 = 0.0f;
        layoutParams.v0 = 0.0f;
        layoutParams.w0 = 0.0f;
        layoutParams.x0 = 1.0f;
        layoutParams.y0 = 1.0f;
        layoutParams.z0 = 0.0f;
        layoutParams.A0 = 0.0f;
        layoutParams.B0 = 0.0f;
        layoutParams.C0 = 0.0f;
        layoutParams.D0 = 0.0f;
        // Only attributes actually present are visited, through getIndexCount and getIndex, and
        // each read passes the current value as its default, so an absent attribute keeps the
        // value set above.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ConstraintSet);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 15) {
                layoutParams.r0 = obtainStyledAttributes.getFloat(index, layoutParams.r0);
            } else if (index == 28) {
                layoutParams.t0 = obtainStyledAttributes.getFloat(index, layoutParams.t0);
                // s0 records that t0 came from XML, which a value of 0 alone could not show.
                layoutParams.s0 = true;
            } else if (index == 23) {
                layoutParams.v0 = obtainStyledAttributes.getFloat(index, layoutParams.v0);
            } else if (index == 24) {
                layoutParams.w0 = obtainStyledAttributes.getFloat(index, layoutParams.w0);
            } else if (index == 22) {
                layoutParams.u0 = obtainStyledAttributes.getFloat(index, layoutParams.u0);
            } else if (index == 20) {
                layoutParams.x0 = obtainStyledAttributes.getFloat(index, layoutParams.x0);
            } else if (index == 21) {
                layoutParams.y0 = obtainStyledAttributes.getFloat(index, layoutParams.y0);
            } else if (index == 16) {
                layoutParams.z0 = obtainStyledAttributes.getFloat(index, layoutParams.z0);
            } else if (index == 17) {
                layoutParams.A0 = obtainStyledAttributes.getFloat(index, layoutParams.A0);
            } else if (index == 18) {
                layoutParams.B0 = obtainStyledAttributes.getFloat(index, layoutParams.B0);
            } else if (index == 19) {
                layoutParams.C0 = obtainStyledAttributes.getFloat(index, layoutParams.C0);
            } else if (index == 27) {
                layoutParams.D0 = obtainStyledAttributes.getFloat(index, layoutParams.D0);
            }
        }
        // A TypedArray must be recycled once read; skipping this keeps it from going back to the
        // framework for reuse.
        obtainStyledAttributes.recycle();
        return layoutParams;
    }

    public ConstraintSetData constraintSet;

    public ConstraintSetData getConstraintSet() {
        if (this.constraintSet == null) {
            this.constraintSet = new ConstraintSetData();
        }
        int childCount = getChildCount();
        ConstraintSetData set = this.constraintSet;
        HashMap constraints = set.d;
        // The map is cleared on every call, so the result reflects only the current children and
        // an entry for a removed child does not linger.
        constraints.clear();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            ConstraintLayoutParams childParams = (ConstraintLayoutParams) childAt.getLayoutParams();
            int id = childAt.getId();
            // When set.c is true, every child needs an id; a child whose id is -1 makes the call
            // throw instead of returning a partial set.
            if (set.c && id == -1) {
                ThrowingCallbacks.throwWithMessage("All children of ConstraintLayout must have ids to use ConstraintSet");
                return null;
            }
            // Children sharing an id share one ConstraintEntry, and each later child's parameters are
            // applied on top of the earlier ones.
            if (!constraints.containsKey(Integer.valueOf(id))) {
                constraints.put(Integer.valueOf(id), new ConstraintEntry());
            }
            ConstraintEntry constraint = (ConstraintEntry) constraints.get(Integer.valueOf(id));
            if (constraint == null) {
                continue;
            }
            if (childAt instanceof ConstraintHelperView) {
                ConstraintHelperView helper = (ConstraintHelperView) childAt;
                ConstraintLayoutPart layout = constraint.d;
                constraint.c(id, childParams);
                // For BarrierView children, the barrier's type, referenced ids and margin are copied into
                // the entry's layout, and i0 is set to 1.
                if (helper instanceof BarrierView) {
                    layout.i0 = 1;
                    BarrierView barrier = (BarrierView) helper;
                    layout.g0 = barrier.getType();
                    layout.j0 = barrier.getReferencedIds();
                    layout.h0 = barrier.getMargin();
                }
            }
            constraint.c(id, childParams);
        }
        return this.constraintSet;
    }
}
