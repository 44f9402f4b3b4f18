/*
 * A panel that shows the items of its controller's adapter in a pager, as SwitchRunnable drives
 * it. currentAdapter is the adapter the pager was last given and dataObserver follows its changes;
 * pendingKey waits for an adapter before the controller selects it. flags bit 1 marks the items as
 * changed and bit 2 a selection still running. While throttled, updateRunnable (action 2) is
 * delayed on handler; it clears throttled and refreshes the loader.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.leanback.widget.ObjectAdapter;

public abstract class PagedPanel {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final SwitchRunnable updateRunnable = new SwitchRunnable(this, (byte) 2);
    public PagerView pagerView;
    public ViewHolderBinding currentAdapter;
    public ObjectAdapter.DataObserver dataObserver;
    public PanelController controller;
    public PanelLoader loader;
    public String pendingKey;
    public int flags;
    public boolean throttled;

    /** Brings the panel's views up to date with the current items. */
    public abstract void refreshViews();

    /** Ends a switch: moves focus to where the panel's content now is. */
    public abstract void finishSetup();
}
