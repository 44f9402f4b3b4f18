/*
 * The pager of the account wizard. Pages change from code (next/back buttons, the back key); V0
 * switches off swiping between pages, so a touch never skips a wizard step.
 */
package cx.ring.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class WizardViewPager extends ViewPager {
    /** When true, swipes are ignored and the current page changes only through setCurrentItem. */
    public boolean V0;

    public WizardViewPager(Context context) {
        super(context);
    }

    public WizardViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !V0 && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !V0 && super.onTouchEvent(event);
    }
}
