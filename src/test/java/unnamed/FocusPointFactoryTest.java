package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Matrix;
import android.util.Rational;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FocusPointFactoryTest {

    /** A view point is mapped through the view-to-sensor matrix into the focus region. */
    @Test
    public void mapsViewPointIntoSensorRegion() {
        FocusPointState state = new FocusPointState(null);
        Matrix matrix = new Matrix();
        matrix.setScale(1f / 200f, 1f / 100f);
        state.matrix = matrix;
        Rational ratio = new Rational(4, 3);
        state.aspectRatio = ratio;

        FocusPoint point = state.createMeteringPoint(50f, 25f, 0.15f);

        assertEquals(0.25f, point.x, 1e-6f);
        assertEquals(0.25f, point.y, 1e-6f);
        assertEquals(0.15f, point.size, 0f);
        assertSame(ratio, point.aspectRatio);
    }

    /** Without a transform the point is the shared out-of-range point, whatever was tapped. */
    @Test
    public void withoutMatrixGivesInvalidPoint() {
        FocusPoint point = new FocusPointState(null).createMeteringPoint(10f, 20f, 0.1f);
        assertEquals(2f, point.x, 0f);
        assertEquals(2f, point.y, 0f);
    }
}
