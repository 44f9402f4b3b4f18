/*
 * Tests ArcLengthSpline on one piece between knots 0 and 1, running from (0, 0) to (3, 4). Each
 * piece has a code: 0 gives a straight line, and 1 and 2 give quarter ellipses bending through
 * opposite corners. getPoint and getSlope write their result into an array the caller supplies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArcLengthSplineTest {
    private static final double[] KNOTS = {0.0, 1.0};
    private static final double[][] POINTS = {{0.0, 0.0}, {3.0, 4.0}};

    @Test
    public void straightPieceRunsAtConstantSpeedAndExtendsPastItsKnots() {
        // The straight piece is 5 long over a time range of 1, so t = 0.5 is halfway at (1.5,
        // 2.0), and t = 2.0 lies past the last knot, where the line carries on to (6, 8).
        ArcLengthSpline spline = new ArcLengthSpline(new int[]{0}, KNOTS, POINTS);
        double[] point = new double[2];
        spline.getPoint(0.5, point);
        assertEquals(1.5, point[0], 1e-9);
        assertEquals(2.0, point[1], 1e-9);
        spline.getPoint(2.0, point);
        assertEquals(6.0, point[0], 1e-9);
        assertEquals(8.0, point[1], 1e-9);
    }

    @Test
    public void curvedPiecesJoinTheKnotsAlongAQuarterEllipse() {
        for (int code : new int[]{1, 2}) {
            ArcLengthSpline spline = new ArcLengthSpline(new int[]{code}, KNOTS, POINTS);
            double[] point = new double[2];
            spline.getPoint(0.0, point);
            assertEquals(0.0, point[0], 1e-6);
            assertEquals(0.0, point[1], 1e-6);
            spline.getPoint(1.0, point);
            assertEquals(3.0, point[0], 1e-6);
            assertEquals(4.0, point[1], 1e-6);
            // Code 1 bends through the corner (0, 4), code 2 through (3, 0): the halfway point
            // lies on that corner's ellipse with semi-axes 3 and 4.
            spline.getPoint(0.5, point);
            // The ellipse centre is the corner opposite the bend: (3, 0) for code 1 and (0, 4) for
            // code 2. Dividing by the semi-axes 3 and 4 maps the ellipse onto the unit circle.
            double cx = code == 1 ? 3.0 : 0.0;
            double cy = code == 1 ? 0.0 : 4.0;
            double dx = (point[0] - cx) / 3.0;
            double dy = (point[1] - cy) / 4.0;
            assertEquals(1.0, dx * dx + dy * dy, 1e-9);
            // The speed along the curve is the arc length over the time range.
            double[] slope = new double[2];
            spline.getSlope(0.5, slope);
            // segments[0] is the only piece, and its length field is the arc length the slope's
            // magnitude is compared with.
            ArcSegment segment = spline.segments[0];
            assertEquals(segment.length, Math.hypot(slope[0], slope[1]), 1e-9);
        }
    }
}
