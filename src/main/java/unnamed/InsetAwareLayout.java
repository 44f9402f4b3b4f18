/*
 * A layout that keeps clear of the system bars: it pads its top by primaryInset, its bottom by
 * secondaryInset and its start by tertiaryInset, over the padding it was given.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class InsetAwareLayout extends FrameLayout {
    public int primaryInset;
    public int secondaryInset;
    public int tertiaryInset;
    public final int basePaddingStart;
    public final int basePaddingTop;
    public final int basePaddingBottom;

    public InsetAwareLayout(Context context) {
        super(context);
        basePaddingStart = getPaddingStart();
        basePaddingTop = getPaddingTop();
        basePaddingBottom = getPaddingBottom();
    }

    public void applyInsets() {
        setPaddingRelative(basePaddingStart + tertiaryInset, basePaddingTop + primaryInset, getPaddingEnd(),
                basePaddingBottom + secondaryInset);
    }
}
