/*
 * Tests two CommonUtils helpers under Robolectric, which supplies android.util.JsonReader. The
 * named null check throws an exception whose stack trace has its CommonUtils frames removed.
 * readJsonElement maps JSON to ObjectValue, ArrayValue, PrimitiveValue and the shared
 * NULL_INSTANCE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    @Test
    public void failedCheckHidesCommonUtilsFrames() {
        try {
            CommonUtils.requireNonNullNamed(null, "account");
            fail();
        } catch (StackTraceFilteredException e) {
            assertEquals("The parameter 'account' must not be null.", e.getMessage());
            // After filtering, the top frame belongs to this test class, the caller of the check.
            assertEquals(CommonUtilsTest.class.getName(), e.getStackTrace()[0].getClassName());
            for (StackTraceElement frame : e.getStackTrace()) {
                assertTrue(!frame.getClassName().equals(CommonUtils.class.getName()));
            }
        }
    }

    @Test
    public void readJsonElementTellsEmptyInputFromTruncatedInput() {
        // Empty input yields the shared null value rather than an error, unlike the input cut off
        // mid-object below.
        assertSame(NullHolder.NULL_INSTANCE, CommonUtils.readJsonElement(new JsonReader(new StringReader(""))));
        ObjectValue object = (ObjectValue) CommonUtils.readJsonElement(new JsonReader(new StringReader("{\"a\":[1,null]}")));
        ArrayValue array = (ArrayValue) object.getMember("a");
        // Numbers come back as BigDecimal values wrapped in PrimitiveValue.
        assertEquals(new PrimitiveValue(new java.math.BigDecimal("1")), array.elements.get(0));
        assertSame(NullHolder.NULL_INSTANCE, array.elements.get(1));
        try {
            CommonUtils.readJsonElement(new JsonReader(new StringReader("{\"a\":")));
            fail();
        } catch (CustomIllegalStateException e) {
            assertEquals(6, e.kind);
        }
    }
}
