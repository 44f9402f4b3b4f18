/*
 * Posted after an export pager moved to a page: hands the state (QR code, token or error) to the
 * page now shown. Kind only tells the posting branches apart.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeRunnable implements Runnable {
    public final byte kind;
    public final ViewPager2 pager;
    public final Object state;

    public PageChangeRunnable(ViewPager2 pager, Object state) {
        this(state, pager, (byte) 0);
    }

    public PageChangeRunnable(Object state, ViewPager2 pager, byte kind) {
        this.kind = kind;
        this.pager = pager;
        this.state = state;
    }

    @Override
    public void run() {
        PageUpdateRunnable.showOnCurrentPage(pager, state);
    }
}
