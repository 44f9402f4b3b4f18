/*
 * Told when a page is selected, when the scroll state changes, and as a page scrolls by.
 */
package unnamed;

public interface PageListener {
    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float offset);
}
