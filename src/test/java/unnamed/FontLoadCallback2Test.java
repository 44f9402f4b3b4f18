/*
 * Checks FontLoadCallback2 against a FontRequestBuilder. A retrieved font is stored and applied to
 * the weakly held TextView only when builder.fontPending is set. The view then gets the builder's
 * style while keeping its font variation settings, and a failed retrieval leaves the stored
 * typeface in place.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Typeface;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontLoadCallback2Test {
    @Test
    public void loadedFontReachesAWaitingViewAndKeepsItsVariationSettings() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        view.setFontVariationSettings("'wght' 500");
        FontRequestBuilder builder = new FontRequestBuilder();
        // Bold is the style the applied typeface must end up with, even though the loaded font is
        // MONOSPACE.
        builder.style = Typeface.BOLD;

        // Nothing is awaited: the loaded font is dropped.
        new FontLoadCallback2(builder, -1, 0, new WeakReference(view)).onFontRetrieved(Typeface.MONOSPACE);
        assertNull(builder.typeface);

        // Marking a font as awaited is what lets the next retrieval take effect.
        builder.fontPending = true;
        new FontLoadCallback2(builder, -1, 0, new WeakReference(view)).onFontRetrieved(Typeface.MONOSPACE);
        assertNotNull(builder.typeface);
        assertEquals(Typeface.BOLD, view.getTypeface().getStyle());
        assertEquals("'wght' 500", view.getFontVariationSettings());

        // A failure leaves everything as it was.
        new FontLoadCallback2(builder, -1, 0, new WeakReference(view)).onFontRetrievalFailed(-3);
        assertNotNull(builder.typeface);
    }
}
