/*
 * A screen whose container animates its layout changes once its content is first laid out.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public abstract class TransitionHost {
    public ViewGroup container;
    public View contentView;
}
