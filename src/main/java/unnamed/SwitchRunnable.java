/*
 * A single Runnable whose action byte picks one of three jobs on a PagedPanel. Action 0 puts
 * currentAdapter into pagerView when it differs, refreshes the views, sets flag bit 1 and finishes
 * setup if bit 2 is set. Action 1 takes the controller's adapter as currentAdapter and moves
 * dataObserver's registration to it. It then applies any pending key and either re-posts
 * updateRunnable after 300 ms when throttled or finishes setup. Any other action clears throttled
 * and refreshes the loader.
 */
package unnamed;

import android.os.Handler;

import androidx.leanback.widget.ObjectAdapter.DataObserver;

public final class SwitchRunnable implements Runnable {
    public final byte action;
    public final PagedPanel owner;

    public SwitchRunnable(PagedPanel owner, byte action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                final PagerView emojiKeyboard = owner.pagerView;
                if (emojiKeyboard != null) {
                    ComponentPresenter current = emojiKeyboard.adapter;
                    ViewHolderBinding gifPresenter = owner.currentAdapter;
                    // Swaps only when the adapters differ, and skips setting an empty adapter into
                    // a pager that has none yet.
                    if (current != gifPresenter && (current != null || gifPresenter.items.size() != 0)) {
                        owner.pagerView.setAdapter(owner.currentAdapter);
                        owner.pagerView.setCurrentItem(0, true);
                    }
                }
                owner.refreshViews();
                // Bit 1 is always set and then bit 2 is tested: flags 2 becomes 3 and setup
                // finishes, while flags 0 becomes 1 and the method returns.
                if (((owner.flags |= 1) & 2) != 0) {
                    owner.finishSetup();
                    return;
                }
                return;
            case 1:
                final SwitchRunnable sStateChangeRunnable = owner.updateRunnable;
                final Handler mHandler = owner.handler;
                final DataObserver observer = owner.dataObserver;
                PagerView activeScreen = owner.pagerView;
                if (activeScreen == null) {
                    return;
                }
                final ViewHolderBinding newBinding = owner.controller.adapter;
                final ComponentPresenter oldBinding = owner.currentAdapter;
                // Nothing changes when the controller still uses the same adapter.
                if (newBinding != oldBinding) {
                    boolean notifyAttach = oldBinding == null;
                    if (oldBinding != null) {
                        ((ViewHolderBinding) oldBinding).target.unregisterObserver(observer);
                        owner.currentAdapter = null;
                    }
                    owner.currentAdapter = newBinding;
                    if (newBinding != null) {
                        newBinding.target.registerObserver(observer);
                    }
                    // Without a previous adapter, only attach one that already has items
                    if (notifyAttach) {
                        ViewHolderBinding binding = owner.currentAdapter;
                        if (binding != null && binding.items.size() != 0) {
                            activeScreen = owner.pagerView;
                            activeScreen.setAdapter(owner.currentAdapter);
                        }
                    } else {
                        activeScreen = owner.pagerView;
                        activeScreen.setAdapter(owner.currentAdapter);
                    }
                    final String key;
                    // A pending key is applied once an adapter exists, then cleared. AND with -3
                    // clears bit 2, so flags 3 becomes 1.
                    if ((key = owner.pendingKey) != null && owner.currentAdapter != null) {
                        owner.pendingKey = null;
                        PanelController parent = owner.controller;
                        parent.getClass();
                        parent.selector.select(key);
                        owner.flags &= -3;
                    }
                }
                if (owner.throttled) {
                    // Removing before posting keeps one delayed run queued, and each call pushes
                    // it back 300 ms.
                    mHandler.removeCallbacks(sStateChangeRunnable);
                    mHandler.postDelayed(sStateChangeRunnable, 300L);
                } else {
                    owner.finishSetup();
                }
                return;
            default:
                // Clearing throttled makes the next action-1 run finish setup at once instead of
                // posting again.
                owner.throttled = false;
                owner.loader.refresh();
        }
    }
}
