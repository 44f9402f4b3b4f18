/*
 * Posted after a link-device pager moved to a page: hands the state to the page now shown, when
 * that page shows states (UiStatePage). Kind only tells the posting branches apart.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

public final class PageUpdateRunnable implements Runnable {
    public final byte kind;
    public final ViewPager2 pager;
    public final Object state;

    public PageUpdateRunnable(ViewPager2 pager, Object state, byte kind) {
        this.kind = kind;
        this.pager = pager;
        this.state = state;
    }

    public PageUpdateRunnable(Object state, ViewPager2 pager) {
        this(pager, state, (byte) 2);
    }

    @Override
    public void run() {
        showOnCurrentPage(pager, state);
    }

    /** The fragment a FragmentStateAdapter shows at the pager's current item is tagged "f" + its id. */
    public static void showOnCurrentPage(ViewPager2 pager, Object state) {
        if (!(pager.getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) pager.getContext();
        long itemId = pager.getAdapter() != null ? pager.getAdapter().getItemId(pager.getCurrentItem()) : pager.getCurrentItem();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + itemId);
        if (page instanceof UiStatePage) {
            ((UiStatePage) page).showState(state);
        }
    }
}
