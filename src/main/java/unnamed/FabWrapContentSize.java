/*
 * The size an extended floating action button takes when it wraps its content: its measured size,
 * with wrap-content layout params.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class FabWrapContentSize implements FabSize {
    public final View fab;

    public FabWrapContentSize(View fab) {
        this.fab = fab;
    }

    @Override
    public int getExtendedWidth() {
        return fab.getMeasuredWidth();
    }

    @Override
    public int measureWidth() {
        return fab.getMeasuredWidth();
    }

    @Override
    public int measureHeight() {
        return fab.getMeasuredHeight();
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getCollapsedSize() {
        return Math.min(fab.getMeasuredWidth(), fab.getMeasuredHeight());
    }
}
