package cx.ring.views.twopane;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Home screen layout holding the list pane and the detail pane.
 */
public class TwoPaneLayout extends FrameLayout {
    /**
     * Read by callers only to make sure this class is initialised before they touch a view.
     */
    public static final int DEFAULT_VALUE = 0;

    public TwoPaneLayout(Context context) {
        this(context, null);
    }

    public TwoPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        isCollapsible = context.getResources().getConfiguration().screenWidthDp < MIN_TWO_PANE_WIDTH_DP;
    }

    /** The narrowest screen (in dp) that shows both panes side by side. */
    public static final int MIN_TWO_PANE_WIDTH_DP = 600;

    /** True when only one pane fits at a time (a screen narrower than MIN_TWO_PANE_WIDTH_DP); the pane not shown is then hidden. */
    public boolean isCollapsible;

    /** Shows the start pane (the first child); the end pane (the second) stays only when both fit. */
    public void showStartPane() {
        showPane(0, 1);
    }

    /** Shows the end pane (the second child); the start pane (the first) stays only when both fit. */
    public void showEndPane() {
        showPane(1, 0);
    }

    /** Shows the pane the event asks for. */
    public static void handleEvent(TwoPaneLayout layout, unnamed.PaneEvent event) {
        if (event.endPane) {
            layout.showEndPane();
        } else {
            layout.showStartPane();
        }
    }

    private void showPane(int shown, int other) {
        if (getChildCount() > shown) {
            getChildAt(shown).setVisibility(VISIBLE);
        }
        if (getChildCount() > other) {
            getChildAt(other).setVisibility(isCollapsible ? GONE : VISIBLE);
        }
    }
}
