/*
 * Follows the wizard pager: each newly selected page sets the pager's spoken "page X of Y"
 * description, built by WizardFragment.formatPageDescription from the page-title list, and turns
 * the fragment's back callback on past the first page.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import cx.ring.views.WizardViewPager;

import java.util.List;

public final class WizardPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WizardFragment fragment;
    public final WizardPagerAdapter adapter;
    public final WizardViewPager viewPager;
    public final List pages;
    public final int size;

    public WizardPageChangeListener(WizardFragment fragment, WizardPagerAdapter adapter, WizardViewPager viewPager, List pages, int size) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.viewPager = viewPager;
        this.pages = pages;
        this.size = size;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        viewPager.setContentDescription(WizardFragment.formatPageDescription(fragment, pages, size, position));
        // Back steps back a page (BackNavigationTask kind 2) past the first; on the first it leaves the screen.
        fragment.backCallback.setEnabled(position > 0);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
