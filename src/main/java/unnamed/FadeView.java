/*
 * A container that an animator fades in, made visible when the fade starts.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

public class FadeView extends FrameLayout {
    public FadeView(Context context) {
        super(context);
    }
}
