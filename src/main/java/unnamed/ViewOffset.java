/*
 * Holds a view together with float x and y offsets for it.
 */
package unnamed;

import android.view.View;

public final class ViewOffset {
   public float offsetX;
   public float offsetY;
   public View view;
}
