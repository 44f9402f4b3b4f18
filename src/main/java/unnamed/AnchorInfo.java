/*
 * Holds a layout anchor: a position, a pixel coordinate, a from-end direction and a validity flag.
 * reset marks it empty, and the assign methods fill the coordinate from the OrientationHelper.
 */
package unnamed;

import android.view.View;

public final class AnchorInfo {
    public OrientationHelper helper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    /**
     * Uses helper.g() when laying out from the end and helper.j() otherwise; the position is left
     * unchanged.
     */
    public final void assignCoordinate() {
        this.coordinate = this.layoutFromEnd ? this.helper.g() : this.helper.j();
    }

    /**
     * When helper.l() is not negative, the coordinate is the child's b value plus that change when
     * laying out from the end, and its e value otherwise.
     */
    public final void assignFromView(View child, int position) {
        int totalSpaceChange = this.helper.l();
        if (totalSpaceChange >= 0) {
            this.position = position;
            if (this.layoutFromEnd) {
                this.coordinate = (this.helper.b(child) + this.helper.l());
                return;
            }
            this.coordinate = this.helper.e(child);
            return;
        }
        this.position = position;
        if (this.layoutFromEnd) {
            // For example, g()=1000, change -50 and b(child)=900 give previousEndMargin 150 and
            // coordinate 850.
            int previousEndMargin = (this.helper.g() - totalSpaceChange) - this.helper.b(child);
            this.coordinate = this.helper.g() - previousEndMargin;
            if (previousEndMargin > 0) {
                int childSize = this.helper.c(child);
                int estimatedChildStart = this.coordinate - childSize;
                int layoutStart = this.helper.j();
                // Continuing that example with c(child)=100, j()=800 and e(child)=760:
                // estimatedChildStart is 750 and the clamped start is 760, so startMargin is -10
                // and the coordinate becomes 850+min(150,10)=860.
                int startMargin = estimatedChildStart - (Math.min(this.helper.e(child) - layoutStart, 0) + layoutStart);
                if (startMargin < 0) {
                    this.coordinate += Math.min(previousEndMargin, -startMargin);
                    return;
                }
                return;
            }
            return;
        }
        // If the child starts past j() and its estimated end overshoots, the coordinate moves back
        // by the smaller overshoot. For example, j()=0, e=100, c=300, g=350, change -20 and b=380
        // give endMargin -40 and coordinate 60.
        int childStart = this.helper.e(child);
        int startMargin = childStart - this.helper.j();
        this.coordinate = childStart;
        if (startMargin > 0) {
            int estimatedEnd = this.helper.c(child) + childStart;
            int previousEndMargin = (this.helper.g() - totalSpaceChange) - this.helper.b(child);
            int endMargin = (this.helper.g() - Math.min(0, previousEndMargin)) - estimatedEnd;
            if (endMargin < 0) {
                this.coordinate -= Math.min(startMargin, -endMargin);
            }
        }
    }

    /**
     * Integer.MIN_VALUE marks the coordinate as unset. The constructor calls this, so a new anchor
     * starts invalid at position -1.
     */
    public final void reset() {
        this.position = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.layoutFromEnd = false;
        this.valid = false;
    }

    public AnchorInfo() {
        reset();
    }

    @Override
    public final String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mCoordinate=" + this.coordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + '}';
    }
}
