/*
 * The on/off switch of an account's settings screen.
 */
package cx.ring.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

public class SwitchButton extends SwitchCompat {
    /** Shown beside the status while the account is connecting; its level (0 to 10000) turns it a full circle. */
    public final RotateDrawable loadingDrawable = new RotateDrawable();
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        super(context);
        init(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        loadingDrawable.setDrawable(context.getDrawable(android.R.drawable.ic_popup_sync));
        loadingDrawable.setFromDegrees(0f);
        loadingDrawable.setToDegrees(360f);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state without telling the listener. */
    public void setCheckedSilent(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    /** Shows or hides the loading drawable before the status text. */
    public void setLoading(boolean loading) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(loading ? loadingDrawable : null, null, null, null);
    }

    public void setStatus(String status) {
        setText(status);
    }

    /** Colours the track behind the thumb. */
    public void setBackColor(int color) {
        setTrackTintList(ColorStateList.valueOf(color));
    }
}
