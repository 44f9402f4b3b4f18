/*
 * A text field with a button drawn at its right end: a click on that drawable goes to the
 * listener set with setRightDrawableOnClickListener; other touches edit the text as usual.
 */
package cx.ring.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

public class TwoButtonEditText extends TextInputEditText {
    public View.OnClickListener rightDrawableListener;

    public TwoButtonEditText(Context context) {
        super(context);
    }

    public TwoButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRightDrawableOnClickListener(View.OnClickListener listener) {
        this.rightDrawableListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        if (right != null && rightDrawableListener != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width()) {
            rightDrawableListener.onClick(this);
            return true;
        }
        return super.onTouchEvent(event);
    }
}
