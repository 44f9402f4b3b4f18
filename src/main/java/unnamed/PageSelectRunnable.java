/*
 * Posted after a link-device pager moved to a page that shows no state of its own (export done,
 * import confirm, import progress): the page gets a null state, so it shows its plain content.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectRunnable implements Runnable {
    public final byte kind;
    public final ViewPager2 pager;

    public PageSelectRunnable(ViewPager2 pager, byte kind) {
        this.kind = kind;
        this.pager = pager;
    }

    @Override
    public void run() {
        PageUpdateRunnable.showOnCurrentPage(pager, null);
    }
}
