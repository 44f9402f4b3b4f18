/*
 * Checks that ModeSwitchingAdapter, installed as the insets listener of a FloatingToolbarLayout,
 * adds the system-bar insets to the margins the view already had. The activity is wrapped in a
 * Material 3 theme for the toolbar. The insets are sent straight to the view with
 * dispatchApplyWindowInsets.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.floatingtoolbar.FloatingToolbarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModeSwitchingAdapterTest {
    @Test
    public void insetsOnTheFloatingToolbarAddTheSystemBarsToItsMargins() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContextThemeWrapper context = new ContextThemeWrapper(activity,
                com.google.android.material.R.style.Theme_Material3_Light);
        FloatingToolbarLayout layout = new FloatingToolbarLayout(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 50);
        // Starting margins of 1, 2, 3, 4 make the sums below easy to read: left 1 + 10 = 11, right
        // 3 + 30 = 33, bottom 4 + 40 = 44, top unchanged at 2.
        params.setMargins(1, 2, 3, 4);
        layout.setLayoutParams(params);
        ModeSwitchingAdapter listener = new ModeSwitchingAdapter(layout, (byte) 0);
        // The method reference lets ViewCompat call the adapter's onApplyWindowInsets when the
        // insets are dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(layout, listener::onApplyWindowInsets);

        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(10, 20, 30, 40))
                .build();
        ViewCompat.dispatchApplyWindowInsets(layout, insets);

        // The style's flags take the left, right and bottom bars into the margins, not the top one.
        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        assertEquals(11, margins.leftMargin);
        assertEquals(2, margins.topMargin);
        assertEquals(33, margins.rightMargin);
        assertEquals(44, margins.bottomMargin);
    }
}
