/*
 * Shows a contact's or conversation's picture; a null avatar clears it.
 */
package cx.ring.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AvatarView extends AppCompatImageView {
    public AvatarView(Context context) {
        super(context);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAvatar(Drawable avatar) {
        setImageDrawable(avatar);
    }
}
