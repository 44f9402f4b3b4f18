/*
 * Tests two SVG text pieces. TextWidthMeasurer adds the width of each appended chunk, measured
 * with whatever paint the renderer's TextPaintHolder holds at the time of the call. SvgTextPath
 * reports "textPath" as its node name, so NthChildMatcher can select it. Robolectric provides
 * Paint.measureText.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SvgTextTest {
    @Test
    public void measurerAddsTheWidthOfEveryChunkWithTheCurrentPaint() {
        Paint paint = new Paint();
        paint.setTextSize(20f);
        TransferListener renderer = new TransferListener();
        // The measurer reaches this paint through the renderer's state, so later changes to this
        // Paint object apply to later chunks.
        renderer.state = new TextPaintHolder(paint);
        TextWidthMeasurer measurer = new TextWidthMeasurer(renderer);
        measurer.appendText("Hello ");
        measurer.appendText("world");
        float expected = paint.measureText("Hello ") + paint.measureText("world");
        // Guards against a zero measurement, which would let the width assertions pass without
        // testing anything.
        assertTrue(expected > 0);
        assertEquals(expected, measurer.width, 0.001f);
        // a larger paint for the next chunk counts with its own size
        paint.setTextSize(40f);
        measurer.appendText("!");
        // Earlier chunks keep the widths they were measured at, and only "!" is measured at size
        // 40.
        assertEquals(expected + paint.measureText("!"), measurer.width, 0.001f);
    }

    @Test
    public void textPathIsMatchedBySelectorsUnderItsElementName() {
        ParentNode text = new ParentNode("text");
        SvgTextPath path = new SvgTextPath();
        // path becomes the second child of text, after the matrix holder.
        text.addChild(new TextMatrixHolder());
        text.addChild(path);
        assertEquals("textPath", path.getNodeName());
        // path is expected to match both with the element name "textPath" and with no name given.
        assertTrue(new NthChildMatcher(0, 1, true, true, "textPath").matches(path));
        assertTrue(new NthChildMatcher(0, 1, false, false, null).matches(path));
    }
}
