/*
 * Checks that EmojiTextHelper installs and removes its emoji handling on a TextView without
 * disturbing what the view already had. The view starts with a length filter and a separate
 * EmojiFilter. Enabling twice must wrap the transformation method only once and append only the
 * helper's own filter. Disabling must restore the original method and drop every EmojiFilter,
 * including the one the helper did not add.
 */
package unnamed;

import static org.junit.Assert.*;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.SingleLineTransformationMethod;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmojiTextHelperTest {
    @Test
    public void enablingWrapsOnceAndDisablingRemovesEveryEmojiFilter() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        InputFilter length = new InputFilter.LengthFilter(10);
        view.setFilters(new InputFilter[]{length, new EmojiFilter(view)});
        SingleLineTransformationMethod single = SingleLineTransformationMethod.getInstance();
        view.setTransformationMethod(single);

        EmojiTextHelper helper = new EmojiTextHelper(view);
        helper.setEnabled(true);
        helper.setEnabled(true);
        assertTrue(view.getTransformationMethod() instanceof EmojiTransformationMethod);
        assertSame(single, ((EmojiTransformationMethod) view.getTransformationMethod()).delegate);
        // There are three filters here: the length filter, the EmojiFilter that was already set,
        // and helper.filter at the end, so the second setEnabled(true) added nothing.
        assertEquals(3, view.getFilters().length);
        assertSame(helper.filter, view.getFilters()[2]);

        helper.setEnabled(false);
        assertFalse(helper.isEnabled());
        assertSame(single, view.getTransformationMethod());
        assertArrayEquals(new InputFilter[]{length}, view.getFilters());

        // A password field keeps its own transformation.
        helper.setEnabled(true);
        view.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // For a password field, wrapTransformationMethod hands back the password method itself
        // rather than an EmojiTransformationMethod around it.
        assertSame(PasswordTransformationMethod.getInstance(), helper.wrapTransformationMethod(view.getTransformationMethod()));
        // Without EmojiCompat loaded, text passes the filter unchanged.
        assertEquals("hi", helper.filter.filter("hi", 0, 2, new android.text.SpannedString(""), 0, 0).toString());
    }
}
