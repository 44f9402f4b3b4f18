/*
 * The bubble holding a text message's body in a conversation.
 */
package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MessageBubble extends FrameLayout {
    public MessageBubble(Context context) {
        super(context);
    }

    public MessageBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
