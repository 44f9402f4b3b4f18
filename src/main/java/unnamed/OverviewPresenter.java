/*
 * The parts of the TV contact screen's overview row presenter that update a bound row: the main
 * thread handler image updates are posted on, and per bound row a listener holding the row's view
 * holder (its image update, its actions grid with the bridge adapter feeding it, and the number of
 * actions shown).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;

public final class OverviewPresenter {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private OverviewPresenter() {
    }

    public static final class ViewHolder {
        public final Runnable imageUpdater;
        public final HorizontalGridView actionsGrid;
        public final ItemBridgeAdapter bridgeAdapter = new ItemBridgeAdapter();
        public int actionCount;

        public ViewHolder(Runnable imageUpdater, HorizontalGridView actionsGrid) {
            this.imageUpdater = imageUpdater;
            this.actionsGrid = actionsGrid;
        }
    }

    /** Kept weakly in OverviewRow.listeners while the row is bound. */
    public static final class Listener {
        public final ViewHolder viewHolder;

        public Listener(ViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }
    }
}
