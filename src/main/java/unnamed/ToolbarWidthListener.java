/*
 * On each transition state change, a listener built with fill true sets the toolbar's layout width
 * to MATCH_PARENT (-1); with fill false it does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarWidthListener implements ProgressListener {

    public final boolean fillWidth;
    public final Toolbar toolbar;

    public ToolbarWidthListener(DispatchingCallback callback, boolean fill, Toolbar bar) {
        this.fillWidth = fill;
        this.toolbar = bar;
    }

    @Override
    public final void onStateChanged(ViewTransition transition) {
        if (this.fillWidth) {
            Toolbar bar = this.toolbar;
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            params.width = -1;
            bar.setLayoutParams(params);
        }
    }
}
