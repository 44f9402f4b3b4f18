/*
 * Declares a final subclass that adds no members to its superclass.
 */
package unnamed;

public final class AppBarScrollingBehavior extends com.google.android.material.appbar.AppBarLayout.ScrollingViewBehavior {}
