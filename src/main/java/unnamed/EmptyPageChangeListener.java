/*
 * Page-change listener whose scroll-state and scroll-progress callbacks both do nothing.
 */
package unnamed;

public final class EmptyPageChangeListener extends PageChangeListener {
   @Override
   public final void onPageScrollStateChanged(int state) {
   }

   @Override
   public final void onPageScrolled(int position, float offset, int offsetPixels) {
   }
}
