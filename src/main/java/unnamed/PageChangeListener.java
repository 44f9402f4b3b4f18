/*
 * Page-change callback of ViewPager2; subclasses override only the callbacks they need.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public abstract class PageChangeListener extends ViewPager2.OnPageChangeCallback {
}
