/*
 * ExtendedFloatingActionButton that keeps the start and end paddings it has in its extended
 * shape, as set from its attributes or later through setPaddingRelative while extended (the
 * collapsed shape's paddings are not recorded).
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class ExtendedFab extends ExtendedFloatingActionButton {
    public int extendedPaddingStart;
    public int extendedPaddingEnd;
    /** Layout height the button had before it last shrank (0 until it first shrinks). */
    public int originalHeight;

    public ExtendedFab(Context context) {
        this(context, null);
    }

    public ExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.extendedPaddingStart = getPaddingStart();
        this.extendedPaddingEnd = getPaddingEnd();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        if (isExtended()) {
            this.extendedPaddingStart = start;
            this.extendedPaddingEnd = end;
        }
    }

    /**
     * Side of the collapsed (icon only) button: the icon with the smaller of the extended start
     * and end paddings on each side.
     */
    public int getCollapsedSize() {
        return Math.min(extendedPaddingStart, extendedPaddingEnd) * 2 + getIconSize();
    }

    /** Padding on each side of the icon in the collapsed button. */
    public int getCollapsedPadding() {
        return (getCollapsedSize() - getIconSize()) / 2;
    }

    @Override
    public void shrink() {
        saveOriginalHeight();
        super.shrink();
    }

    @Override
    public void shrink(OnChangedCallback callback) {
        saveOriginalHeight();
        super.shrink(callback);
    }

    @Override
    public void setExtended(boolean extended) {
        if (!extended) {
            saveOriginalHeight();
        }
        super.setExtended(extended);
    }

    private void saveOriginalHeight() {
        if (isExtended() && getLayoutParams() != null) {
            this.originalHeight = getLayoutParams().height;
        }
    }
}
