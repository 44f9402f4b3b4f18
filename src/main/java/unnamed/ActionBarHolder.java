/*
 * The views of a ChildPaneFragment: the app bar that lifts on scroll, the main scroll view, the
 * container child panes open in, and the floating action button.
 */
package unnamed;

import android.view.View;

public final class ActionBarHolder {
    public final View root;
    public final View appBar;
    public final View scrollView;
    public final View container;
    public final View fab;

    public ActionBarHolder(View root, View appBar, View scrollView, View container, View fab) {
        this.root = root;
        this.appBar = appBar;
        this.scrollView = scrollView;
        this.container = container;
        this.fab = fab;
    }
}
