/*
 * Checks ToolbarOffsetListener, an app bar offset listener for a CollapsingToolbarLayout, against
 * a real Material layout laid out at 400 by 300 with a minimum height of 150. For each offset it
 * moves a pinned child to cancel the offset, held so the child stays inside the layout, moves a
 * parallax child by the offset times its multiplier, and sets the collapsing title's expansion
 * fraction from the offset over the scroll range. The title helper is reached by field name
 * through LibraryFields.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.CollapsingTextHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToolbarOffsetListenerTest {
    @Test
    public void offsetChangeMovesPinnedAndParallaxChildrenAndSetsTitleExpansion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Wraps the activity in a Material Components theme so the Material layout can read its
        // styled attributes.
        ContextThemeWrapper context = new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        CollapsingToolbarLayout layout = new CollapsingToolbarLayout(context);
        layout.setMinimumHeight(150);
        View pinned = new View(context);
        CollapsingToolbarLayout.LayoutParams pinParams = new CollapsingToolbarLayout.LayoutParams(100, 50);
        pinParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        layout.addView(pinned, pinParams);
        View parallax = new View(context);
        CollapsingToolbarLayout.LayoutParams parallaxParams = new CollapsingToolbarLayout.LayoutParams(100, 280);
        parallaxParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
        parallaxParams.setParallaxMultiplier(0.5f);
        layout.addView(parallax, parallaxParams);
        // Measuring and laying out at 400 by 300 gives the children their positions and the layout
        // the height the scroll range is taken from.
        layout.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 400, 300);

        // An offset of -75 means the app bar has scrolled 75 pixels up.
        new ToolbarOffsetListener(layout).onOffsetChanged(new AppBarLayout(context), -75);

        // Pinned: counters the offset (75, within 300 - 50); parallax: 75 * 0.5 rounded to 38.
        assertEquals(75, pinned.getTop());
        assertEquals(38, parallax.getTop());
        // Range 300 - 150 = 150, so offset -75 is half collapsed.
        CollapsingTextHelper title = (CollapsingTextHelper) LibraryFields.read(layout, "collapsingTitleHelper");
        assertEquals(0.5f, title.getExpansionFraction(), 0.0001f);

        // A further offset past the pinned child's room stops it at 300 - 50 = 250.
        new ToolbarOffsetListener(layout).onOffsetChanged(null, -400);
        // 400 is past the 150-pixel range, so the fraction stops at 1; the null app bar passed in
        // this call is accepted as well.
        assertEquals(250, pinned.getTop());
        assertEquals(1f, title.getExpansionFraction(), 0.0001f);
    }
}
