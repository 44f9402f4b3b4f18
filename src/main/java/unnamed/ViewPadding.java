/*
 * A view's relative padding (start, top, end, bottom) as it was before insets were applied; the
 * same values Material's RelativePadding holds.
 */
package unnamed;

import com.google.android.material.internal.ViewUtils;

public class ViewPadding extends ViewUtils.RelativePadding {
    public ViewPadding(ViewUtils.RelativePadding other) {
        super(other);
    }

    public ViewPadding(int start, int top, int end, int bottom) {
        super(start, top, end, bottom);
    }
}
