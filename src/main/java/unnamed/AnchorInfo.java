/*
 * Holds a layout anchor: a position, a pixel coordinate, a from-end direction and a validity flag.
 * reset marks it empty, and the assign methods fill the coordinate from the OrientationHelper.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;

public final class AnchorInfo {
    public OrientationHelper helper;
    public int position;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    /**
     * Uses helper.getEndAfterPadding() when laying out from the end and helper.getStartAfterPadding() otherwise; the position is left
     * unchanged.
     */
    public final void assignCoordinate() {
        this.coordinate = this.layoutFromEnd ? this.helper.getEndAfterPadding() : this.helper.getStartAfterPadding();
    }

    /**
     * When helper.getTotalSpaceChange() is not negative, the coordinate is the child's decorated end plus that change when
     * laying out from the end, and its decorated start otherwise.
     */
    public final void assignFromView(View child, int position) {
        int totalSpaceChange = this.helper.getTotalSpaceChange();
        if (totalSpaceChange >= 0) {
            this.position = position;
            if (this.layoutFromEnd) {
                this.coordinate = (this.helper.getDecoratedEnd(child) + this.helper.getTotalSpaceChange());
                return;
            }
            this.coordinate = this.helper.getDecoratedStart(child);
            return;
        }
        this.position = position;
        if (this.layoutFromEnd) {
            // For example, end after padding 1000, change -50 and decorated end 900 give previousEndMargin 150 and
            // coordinate 850.
            int previousEndMargin = (this.helper.getEndAfterPadding() - totalSpaceChange) - this.helper.getDecoratedEnd(child);
            this.coordinate = this.helper.getEndAfterPadding() - previousEndMargin;
            if (previousEndMargin > 0) {
                int childSize = this.helper.getDecoratedMeasurement(child);
                int estimatedChildStart = this.coordinate - childSize;
                int layoutStart = this.helper.getStartAfterPadding();
                // Continuing that example with measurement 100, start after padding 800 and decorated start 760:
                // estimatedChildStart is 750 and the clamped start is 760, so startMargin is -10
                // and the coordinate becomes 850+min(150,10)=860.
                int startMargin = estimatedChildStart - (Math.min(this.helper.getDecoratedStart(child) - layoutStart, 0) + layoutStart);
                if (startMargin < 0) {
                    this.coordinate += Math.min(previousEndMargin, -startMargin);
                    return;
                }
                return;
            }
            return;
        }
        // If the child starts past the start after padding and its estimated end overshoots, the coordinate moves back
        // by the smaller overshoot. For example, start 0, decorated start 100, measurement 300, end 350, change -20 and decorated end 380
        // give endMargin -40 and coordinate 60.
        int childStart = this.helper.getDecoratedStart(child);
        int startMargin = childStart - this.helper.getStartAfterPadding();
        this.coordinate = childStart;
        if (startMargin > 0) {
            int estimatedEnd = this.helper.getDecoratedMeasurement(child) + childStart;
            int previousEndMargin = (this.helper.getEndAfterPadding() - totalSpaceChange) - this.helper.getDecoratedEnd(child);
            int endMargin = (this.helper.getEndAfterPadding() - Math.min(0, previousEndMargin)) - estimatedEnd;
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
