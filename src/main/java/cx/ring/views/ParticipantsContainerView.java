/*
 * The frame a call screen lays its participants' video tiles out in; each tile's avatar is
 * shown while its video is off.
 */
package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ParticipantsContainerView extends FrameLayout {
    /** Layout mode of the tiles: 0, each tile placed by the layout params it is given. */
    public static final int LAYOUT_CONSTANT = 0;
    /** The same layout mode, under the name other callers read. */
    public static final int Q = LAYOUT_CONSTANT;

    public ParticipantsContainerView(Context context) {
        super(context);
    }

    public ParticipantsContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
