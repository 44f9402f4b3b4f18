/*
 * Reaches the members of a ViewPager that the library keeps package-private, each under its name
 * in the library.
 */
package androidx.viewpager.widget;

public final class ViewPagerAccess {
    private ViewPagerAccess() {
    }

    /** Sets the scroll state (SCROLL_STATE_IDLE is 0) and tells the page change listeners. */
    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    /** Lays out the pages around the current item again (populate). */
    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
