/*
 * Tests MaterialCardViewHelper. It checks how the card's corner shape turns into a corner inset,
 * and how compat padding and maximum elevation inset the wrapped background. It also checks that
 * checked-icon changes made without animation jump straight to the final alpha and progress.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaterialCardViewHelperTest {
    /**
     * MaterialCardView needs a MaterialComponents theme to inflate, so the application context is
     * wrapped with one.
     */
    private static MaterialCardViewHelper helper() {
        MaterialCardView card = new MaterialCardView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        return new MaterialCardViewHelper(card, null);
    }

    @Test
    public void shapeCornersTurnIntoInsetsAndShadowPadding() {
        MaterialCardViewHelper helper = helper();
        helper.setShapeAppearance(ShapeAppearanceModel.builder().setAllCorners(CornerFamily.CUT, 16).build());
        // Cut corners of size 16 give an inset of 8, half the corner size.
        assertEquals(8f, helper.getCornerInset(), 0.01f);
        helper.setShapeAppearance(ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 16).build());
        // Rounded corners give 16 × (1 − cos 45°) ≈ 16 × 0.2929 ≈ 4.686.
        assertEquals(4.686f, helper.getCornerInset(), 0.01f);

        // Without compat padding nothing is inset; with it, max elevation 4 gives 6 and 4.
        ColorDrawable inner = new ColorDrawable();
        helper.wrapWithInset(inner).setBounds(0, 0, 100, 100);
        // Without compat padding the wrapped drawable keeps the full bounds.
        assertEquals(new Rect(0, 0, 100, 100), inner.getBounds());
        // Corner-overlap prevention is turned off, so the corner inset found above does not add to
        // the padding.
        helper.card.setPreventCornerOverlap(false);
        helper.card.setUseCompatPadding(true);
        helper.card.setMaxCardElevation(4);
        helper.wrapWithInset(inner).setBounds(0, 0, 100, 100);
        // Horizontally the inset is the max elevation, 4; vertically it is 1.5 × 4 = 6, so 0..100
        // becomes 4..96 and 6..94.
        assertEquals(new Rect(4, 6, 96, 94), inner.getBounds());
    }

    @Test
    public void checkedIconJumpsWithoutAnimation() {
        MaterialCardViewHelper helper = helper();
        // There is no checked icon yet, so the progress stays at 0.
        helper.animateCheckedIcon(true, false);
        assertEquals(0f, helper.animationProgress, 0f);

        helper.setCheckedIcon(new ColorDrawable(0xFF000000));
        helper.animateCheckedIcon(true, false);
        // Without animation the icon's alpha jumps to fully opaque (255) and the progress to 1.
        assertEquals(255, helper.checkedIcon.getAlpha());
        assertEquals(1f, helper.animationProgress, 0f);
        helper.animateCheckedIcon(false, false);
        assertEquals(0, helper.checkedIcon.getAlpha());
        assertEquals(0f, helper.animationProgress, 0f);
    }
}
