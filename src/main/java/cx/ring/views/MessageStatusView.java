/*
 * Shows the delivery state of a sent message next to it.
 */
package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MessageStatusView extends LinearLayout {
    public MessageStatusView(Context context) {
        super(context);
    }

    public MessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
