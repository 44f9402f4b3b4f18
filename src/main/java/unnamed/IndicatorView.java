/*
 * The drawable of a progress indicator, which an indeterminate animation delegate draws and whose
 * visibility decides whether that delegate finishes its cycle.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class IndicatorView extends Drawable {
}
