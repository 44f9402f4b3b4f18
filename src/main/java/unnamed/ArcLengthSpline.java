/*
 * Builds a 2-D path through a list of points, one ArcSegment per consecutive pair of knots, where
 * each piece is either a straight line or a quarter-ellipse reparameterized by arc length, and
 * evaluates it at a time value. The constructor picks each segment's shape from waveShape and
 * precomputes its lookup table. getValue, getPoint, getPointF and getSlope then find the first
 * segment whose end is at or after the time. For a curved segment they always call solveParameter
 * with the time first and only then read getCurve or getDerivative values. Outside the knot range
 * they extend the path from the boundary segment.
 */
package unnamed;

import java.util.Arrays;

public final class ArcLengthSpline extends Logger2 {
    /**
     * One entry per interval between knots, so a single knot gives an empty array and every
     * evaluator then fails on segments[0].
     */
    public final ArcSegment[] segments;
    public final double[] knots;

    /**
     * waveShape needs at least knots.length - 1 entries and points at least knots.length, each
     * with x at index 0 and y at index 1. Codes 1 and 2 fix the mode, 3 alternates it, 0 forces a
     * straight segment, and 4 and 5 pick the arc direction from the sign of the vertical change;
     * any other code keeps the previous segment's mode.
     */
    public ArcLengthSpline(int[] waveShape, double[] knots, double[][] points) {
        this.knots = knots;
        this.segments = new ArcSegment[knots.length - 1];
        // mode 3 toggles between 1 and 2 on each use
        int lastMode = 1;
        // Starting value, so an unrecognised code on the first segment behaves like code 1.
        int mode = 1;
        for (int i = 0; i < this.segments.length; i++) {
            boolean startVertical;
            switch (waveShape[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastMode = 1;
                    mode = lastMode;
                    break;
                case 2:
                    lastMode = 2;
                    mode = lastMode;
                    break;
                case 3:
                    // Flips between 1 and 2 and remembers the result, so a run of code-3 segments
                    // gives 2, 1, 2 and so on; a code 1 or 2 in between resets the point the
                    // flipping continues from.
                    lastMode = lastMode == 1 ? 2 : 1;
                    mode = lastMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
            }
            double t0 = knots[i];
            double t1 = knots[i + 1];
            double[] p0 = points[i];
            double x0 = p0[0];
            double y0 = p0[1];
            p0 = points[i + 1];
            double x1 = p0[0];
            double y1 = p0[1];
            ArcSegment seg = new ArcSegment();
            seg.linear = false;
            double deltaX = x1 - x0;
            double deltaY = y1 - y0;
            // startVertical and forward both end up true for mode 1, for mode 4 when the path
            // rises (deltaY > 0) and for mode 5 when it falls; modes 2 and 3 leave both false.
            switch (mode) {
                case 1:
                    startVertical = true;
                    seg.forward = true;
                    break;
                case 4:
                    if (deltaY > 0.0d) {
                        startVertical = true;
                    } else {
                        startVertical = false;
                    }
                    seg.forward = startVertical;
                    break;
                case 5:
                    if (deltaY < 0.0d) {
                        startVertical = true;
                    } else {
                        startVertical = false;
                    }
                    seg.forward = startVertical;
                    break;
                default:
                    startVertical = false;
                    seg.forward = false;
                    break;
            }
            seg.start = t0;
            seg.end = t1;
            // Equal neighbouring knots give a zero range, which makes invRange infinite and the
            // straight-line tangents infinite or NaN.
            double range = t1 - t0;
            seg.invRange = 1.0d / range;
            // Mode 3, or a change under 0.001 on either axis, gives a straight segment, since an
            // ellipse with a near-zero axis is nearly flat. For example, from (0,0) to (3,4) over
            // a range of 2, length is 5, scale 2.5 and the tangent per unit time (1.5, 2).
            if (3 == mode || Math.abs(deltaX) < 0.001 || Math.abs(deltaY) < 0.001) {
                seg.linear = true;
                seg.startX = x0;
                seg.endX = x1;
                seg.startY = y0;
                seg.endY = y1;
                seg.length = Math.hypot(deltaY, deltaX);
                seg.scale = seg.length * seg.invRange;
                seg.tangentX = deltaX / range;
                seg.tangentY = deltaY / range;
            } else {
                int resolution = 91;
                double[] vals = ArcSegment.scratch;
                seg.table = new double[101];
                // For curved segments the tangent fields hold a corner of the box spanned by the
                // two points, (x1, y0) when startVertical and (x0, y1) otherwise, while scaledDx
                // and scaledDy hold the signed extents; they are not a velocity here.
                seg.scaledDx = (startVertical ? -deltaX : deltaX);
                seg.scaledDy = (startVertical ? deltaY : -deltaY);
                seg.tangentX = startVertical ? x1 : x0;
                seg.tangentY = startVertical ? y0 : y1;
                // Samples the quarter ellipse x = sin(a)*deltaX, y = cos(a)*(y0 - y1) as offsets
                // from the origin, so only its shape matters for the length.
                double deltaYInverted = y0 - y1;
                double t = 0.0d;
                double lastX = 0.0d;
                double lastY = 0.0d;
                // accumulate the arc length of a quarter ellipse, one degree per step
                for (int j = 0; j < resolution; j++) {
                    // The factor 90.0 / 90.0 is 1, so sample j sits at exactly j degrees and
                    // sample 90 at a right angle.
                    double angle = Math.toRadians(j * 90.0 / 90.0);
                    double sx = Math.sin(angle) * deltaX;
                    double sy = Math.cos(angle) * deltaYInverted;
                    // Sample 0 only sets the starting point; from then on vals[j] is the summed
                    // chord length from 0 to j degrees.
                    if (j > 0) {
                        t += Math.hypot(sx - lastX, sy - lastY);
                        vals[j] = t;
                    }
                    lastX = sx;
                    lastY = sy;
                }
                // The summed chords approximate the quarter arc's length; dividing by it turns
                // vals into fractions of the arc that reach 1 at 90 degrees.
                seg.length = t;
                for (int j = 0; j < resolution; j++) {
                    vals[j] = vals[j] / t;
                }
                // table inverts vals: for each arc fraction j/100 it stores the matching fraction
                // of the 90-degree sweep, so equal steps along the table are equal distances along
                // the curve.
                double[] table = seg.table;
                for (int j = 0; j < table.length; j++) {
                    double ti = j / 100.0;
                    int index = Arrays.binarySearch(vals, ti);
                    // An exact hit at sample index maps straight to index/90 of the sweep.
                    if (index >= 0) {
                        table[j] = index / 90.0;
                    } else {
                        // An index of -1 means ti lies below vals[0], so the entry is the start of
                        // the sweep.
                        if (index == -1) {
                            table[j] = 0.0d;
                        } else {
                            // binarySearch returns -(insertion point) - 1, so low - 1 is the first
                            // sample above ti and prev the last one below it. If ti = 0.5 lies
                            // between vals[44] and vals[45], index is -46, low 46, prev 44, and
                            // the entry is ((0.5 - vals[44]) / (vals[45] - vals[44]) + 44) / 90.
                            int low = -index;
                            int prev = low - 2;
                            double prevVal = vals[prev];
                            table[j] = ((ti - prevVal) / (vals[low - 1] - prevVal) + prev) / 90.0;
                        }
                    }
                }
                // Arc length per unit of time, the curved counterpart of the straight-line speed
                // stored in scale above.
                seg.scale = seg.length * seg.invRange;
            }
            this.segments[i] = seg;
        }
    }

    public double getValue(double time) {
        // Before the first knot the value continues along the starting direction: for a straight
        // segment tangentX per unit time, for a curved one the derivative at the segment start.
        if (time < this.segments[0].start) {
            double deltaT = time - this.segments[0].start;
            if (this.segments[0].linear) {
                return this.segments[0].interpolateX(this.segments[0].start) + (this.segments[0].tangentX * deltaT);
            }
            this.segments[0].solveParameter(this.segments[0].start);
            return this.segments[0].getCurveX() + (this.segments[0].getDerivativeX() * deltaT);
        } else if (time > this.segments[this.segments.length - 1].end) {
            double endT = this.segments[this.segments.length - 1].end;
            if (this.segments[this.segments.length - 1].linear) {
                return this.segments[this.segments.length - 1].interpolateX(endT) + ((time - endT) * this.segments[this.segments.length - 1].tangentX);
            }
            this.segments[this.segments.length - 1].solveParameter(endT);
            return this.segments[this.segments.length - 1].getCurveX() + (this.segments[this.segments.length - 1].getDerivativeX() * (time - endT));
        } else {
            // Linear scan for the first segment whose end is at or after time, which relies on
            // segments being in knot order. A NaN time fails every comparison above and here, so
            // it falls through to the NaN result.
            for (int i = 0; i < this.segments.length; i++) {
                if (time <= this.segments[i].end) {
                    if (this.segments[i].linear) {
                        return this.segments[i].interpolateX(time);
                    }
                    this.segments[i].solveParameter(time);
                    return this.segments[i].getCurveX();
                }
            }
            return Double.NaN;
        }
    }

    public void getPoint(double time, double[] point) {
        double deltaT;
        if (time < this.segments[0].start) {
            deltaT = time - this.segments[0].start;
            if (this.segments[0].linear) {
                point[0] = this.segments[0].interpolateX(this.segments[0].start) + (this.segments[0].tangentX * deltaT);
                point[1] = this.segments[0].interpolateY(this.segments[0].start) + (this.segments[0].tangentY * deltaT);
                return;
            }
            this.segments[0].solveParameter(this.segments[0].start);
            point[0] = this.segments[0].getCurveX() + (this.segments[0].getDerivativeX() * deltaT);
            point[1] = this.segments[0].getCurveY() + (this.segments[0].getDerivativeY() * deltaT);
        } else if (time > this.segments[this.segments.length - 1].end) {
            double endT = this.segments[this.segments.length - 1].end;
            deltaT = time - endT;
            if (this.segments[this.segments.length - 1].linear) {
                point[0] = this.segments[this.segments.length - 1].interpolateX(endT) + (this.segments[this.segments.length - 1].tangentX * deltaT);
                point[1] = this.segments[this.segments.length - 1].interpolateY(endT) + (this.segments[this.segments.length - 1].tangentY * deltaT);
                return;
            }
            this.segments[this.segments.length - 1].solveParameter(endT);
            point[0] = this.segments[this.segments.length - 1].getCurveX() + (this.segments[this.segments.length - 1].getDerivativeX() * deltaT);
            point[1] = this.segments[this.segments.length - 1].getCurveY() + (this.segments[this.segments.length - 1].getDerivativeY() * deltaT);
        } else {
            int i = 0;
            while (i < this.segments.length) {
                if (time <= this.segments[i].end) {
                    if (this.segments[i].linear) {
                        point[0] = this.segments[i].interpolateX(time);
                        point[1] = this.segments[i].interpolateY(time);
                        return;
                    }
                    this.segments[i].solveParameter(time);
                    point[0] = this.segments[i].getCurveX();
                    point[1] = this.segments[i].getCurveY();
                    return;
                }
                i++;
            }
        }
    }

    public void getPointF(double time, float[] point) {
        double deltaT;
        if (time < this.segments[0].start) {
            deltaT = time - this.segments[0].start;
            if (this.segments[0].linear) {
                point[0] = (float) (this.segments[0].interpolateX(this.segments[0].start) + (this.segments[0].tangentX * deltaT));
                point[1] = (float) (this.segments[0].interpolateY(this.segments[0].start) + (this.segments[0].tangentY * deltaT));
                return;
            }
            this.segments[0].solveParameter(this.segments[0].start);
            point[0] = (float) (this.segments[0].getCurveX() + (this.segments[0].getDerivativeX() * deltaT));
            point[1] = (float) (this.segments[0].getCurveY() + (this.segments[0].getDerivativeY() * deltaT));
        } else if (time > this.segments[this.segments.length - 1].end) {
            double endT = this.segments[this.segments.length - 1].end;
            deltaT = time - endT;
            if (this.segments[this.segments.length - 1].linear) {
                point[0] = (float) (this.segments[this.segments.length - 1].interpolateX(endT) + (this.segments[this.segments.length - 1].tangentX * deltaT));
                point[1] = (float) (this.segments[this.segments.length - 1].interpolateY(endT) + (this.segments[this.segments.length - 1].tangentY * deltaT));
                return;
            }
            this.segments[this.segments.length - 1].solveParameter(endT);
            point[0] = (float) (this.segments[this.segments.length - 1].getCurveX() + (this.segments[this.segments.length - 1].getDerivativeX() * deltaT));
            point[1] = (float) (this.segments[this.segments.length - 1].getCurveY() + (this.segments[this.segments.length - 1].getDerivativeY() * deltaT));
        } else {
            int i = 0;
            while (i < this.segments.length) {
                if (time <= this.segments[i].end) {
                    if (this.segments[i].linear) {
                        point[0] = (float) this.segments[i].interpolateX(time);
                        point[1] = (float) this.segments[i].interpolateY(time);
                        return;
                    }
                    this.segments[i].solveParameter(time);
                    point[0] = (float) this.segments[i].getCurveX();
                    point[1] = (float) this.segments[i].getCurveY();
                    return;
                }
                i++;
            }
        }
    }

    public void getSlope(double time, double[] slope) {
        if (time < this.segments[0].start) {
            time = this.segments[0].start;
        } else if (time > this.segments[this.segments.length - 1].end) {
            time = this.segments[this.segments.length - 1].end;
        }
        for (int i = 0; i < this.segments.length; i++) {
            if (time <= this.segments[i].end) {
                if (this.segments[i].linear) {
                    slope[0] = this.segments[i].tangentX;
                    slope[1] = this.segments[i].tangentY;
                    return;
                }
                this.segments[i].solveParameter(time);
                slope[0] = this.segments[i].getDerivativeX();
                slope[1] = this.segments[i].getDerivativeY();
                return;
            }
        }
    }

    public double[] getKnots() {
        return this.knots;
    }
}
