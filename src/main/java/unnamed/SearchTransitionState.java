/*
 * The views that take part in expanding a search bar into a search view and back, and the
 * measurements the transition reads from them. Positions are measured relative to rootLayout.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.BackEventCompat;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class SearchTransitionState {
    public SearchPanelView searchView;
    public RoundedClipLayout rootLayout;
    public View scrim;
    public View headerContainer;
    public View toolbarContainer;
    public Toolbar toolbar;
    public MenuToolbar menuToolbar;
    public TextView prefixView;
    public EditText editText;
    public View clearButton;
    public View divider;
    public View contentContainer;
    public SearchBarView searchBar;
    public final SearchBackHelper backHelper = new SearchBackHelper();
    public BackEventCompat backEvent;

    /** Top of view relative to rootLayout. */
    public int getTopInParent(View view) {
        int top = 0;
        View current = view;
        while (current != null && current != rootLayout) {
            top += current.getTop();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return top;
    }

    /** Left of view relative to rootLayout. */
    public int getLeftInParent(View view) {
        int left = 0;
        View current = view;
        while (current != null && current != rootLayout) {
            left += current.getLeft();
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return left;
    }

    /** Horizontal distance from view to from; 0 when from is missing. */
    public int getTranslationXBetween(View from, View view) {
        if (from == null) {
            return 0;
        }
        return getLeftInParent(from) - getLeftInParent(view);
    }

    /** Alpha of the search content: the divider and the content container. */
    public void setContentAlpha(float alpha) {
        divider.setAlpha(alpha);
        contentContainer.setAlpha(alpha);
    }

    /** Fades the clear button in when showing (after the bar has grown) and out when hiding. */
    public Animator createContentAnimator(boolean show) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(show ? 50L : 42L);
        animator.setStartDelay(show ? 250L : 0L);
        animator.setInterpolator(DelayUtils.of(show, Interpolators.LINEAR));
        animator.addUpdateListener(a -> clearButton.setAlpha((float) a.getAnimatedValue()));
        return animator;
    }

    public boolean hasSearchBarMenu() {
        return searchBar != null && searchBar.getMenuResId() != -1;
    }

    /** Makes the items of a stand-in menu inert, so only the real one reacts to touches. */
    public static void setUpMenuItems(Toolbar toolbar) {
        ActionMenuView menuView = ToolbarViews.actionMenuView(toolbar);
        if (menuView == null) {
            return;
        }
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View child = menuView.getChildAt(i);
            child.setClickable(false);
            child.setFocusable(false);
            child.setFocusableInTouchMode(false);
        }
    }
}
