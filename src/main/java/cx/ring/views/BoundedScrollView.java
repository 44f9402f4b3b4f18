package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The scroll view of the account wizard and account details layouts; screens hand it to their
 * host as the app bar's scroll target, which takes a NestedScrollView.
 */
public class BoundedScrollView extends NestedScrollView {

    public BoundedScrollView(Context context) {
        super(context);
    }

    public BoundedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BoundedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
