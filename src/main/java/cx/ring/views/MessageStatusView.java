/*
 * Shows the delivery state of a sent message next to it.
 */
package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.MessageStatus;

public class MessageStatusView extends LinearLayout {
    public MessageStatus status;

    public MessageStatusView(Context context) {
        super(context);
    }

    public MessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Keeps exactly count ImageView children, each a small square avatar (16dp), adding or
     * removing them at the end.
     */
    public void setViewCount(int count) {
        final int size = (int) (16 * getResources().getDisplayMetrics().density);
        while (getChildCount() < count) {
            addView(new ImageView(getContext()), new LinearLayout.LayoutParams(size, size));
        }
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
    }
}
