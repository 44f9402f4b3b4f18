/*
 * The views of the account screen (layout frag_account): the add button, the pager with its tabs,
 * and the toolbar.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class FragAccountBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final ExtendedFloatingActionButton addBtn;
    public final ViewPager2 pager;
    public final TabLayout tabs;
    public final MaterialToolbar toolbar;

    /**
     * Only stores the five views it is given; it neither inflates the layout nor looks views up,
     * so each field holds exactly what the caller passed, null included.
     */
    public FragAccountBinding(CoordinatorLayout rootView, ExtendedFloatingActionButton addBtn, ViewPager2 pager, TabLayout tabs, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.addBtn = addBtn;
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }

    /**
     * The root handed out is the CoordinatorLayout passed to the constructor; the button, pager,
     * tabs and toolbar are reached through their public fields instead.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
