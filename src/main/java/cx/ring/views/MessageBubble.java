/*
 * The bubble holding a text message's body in a conversation.
 */
package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MessageBubble extends FrameLayout {
    public MessageBubble(Context context) {
        super(context);
    }

    public MessageBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the contact's name wherever the bubble's text shows the contact's id. */
    public void updateContactName(String contactId, String name) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView text = (TextView) child;
                String current = text.getText().toString();
                if (current.contains(contactId)) {
                    text.setText(current.replace(contactId, name));
                }
            }
        }
    }
}
