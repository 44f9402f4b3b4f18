/*
 * A container whose child alpha and two layout fractions are animated by ViewTransitionAnimation:
 * childAlpha is applied to every view in alphaViews, the fractions are read on the next layout.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class AnimatedContainerView extends FrameLayout {
    public final ArrayList alphaViews = new ArrayList();
    public float childAlpha = 1f;
    public float primaryFraction;
    public float secondaryFraction;

    public AnimatedContainerView(Context context) {
        super(context);
    }
}
