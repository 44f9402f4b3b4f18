/*
 * Touch listener for the wizard's progress tabs: it consumes every touch, so a tab can't be
 * selected by tapping it and the pages change only through the wizard's own navigation.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TabTouchListener implements View.OnTouchListener {
    public final byte kind;

    public TabTouchListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
