/*
 * One piece of an ArcLengthSpline between two knots, filled in by the spline's constructor.
 * A linear piece runs straight from (startX, startY) to (endX, endY). A curved piece is a quarter
 * ellipse x = tangentX + scaledDx * sin(a), y = tangentY + scaledDy * cos(a), a from 0 to 90
 * degrees, walked at constant speed: table maps a fraction of the arc length, in hundredths, to
 * the fraction of the sweep. A forward (start-vertical) piece runs its sweep from the end knot
 * back to the start knot. solveParameter places the piece at a time; getCurve and getDerivative
 * then read the point and the velocity there.
 */
package unnamed;

public final class ArcSegment {
    /** Shared work array for the constructor's 91 one-degree samples. */
    public static final double[] scratch = new double[91];

    public boolean linear;
    public boolean forward;
    public double start;
    public double end;
    public double invRange;
    public double startX;
    public double endX;
    public double startY;
    public double endY;
    public double length;
    public double scale;
    public double tangentX;
    public double tangentY;
    public double scaledDx;
    public double scaledDy;
    public double[] table;
    public double sin;
    public double cos;

    public double interpolateX(double time) {
        return this.startX + (time - this.start) * this.invRange * (this.endX - this.startX);
    }

    public double interpolateY(double time) {
        return this.startY + (time - this.start) * this.invRange * (this.endY - this.startY);
    }

    /** Sets sin and cos of the sweep angle reached at time. */
    public void solveParameter(double time) {
        double fraction = (this.forward ? this.end - time : time - this.start) * this.invRange;
        double angle = Math.PI * 0.5 * sweepFraction(fraction);
        this.sin = Math.sin(angle);
        this.cos = Math.cos(angle);
    }

    /** Linear reading of table at an arc-length fraction, clamped to 0 and 1. */
    public double sweepFraction(double fraction) {
        if (fraction <= 0.0d) {
            return 0.0d;
        }
        if (fraction >= 1.0d) {
            return 1.0d;
        }
        double position = fraction * (this.table.length - 1);
        int index = (int) position;
        return this.table[index] + (position - index) * (this.table[index + 1] - this.table[index]);
    }

    public double getCurveX() {
        return this.tangentX + this.scaledDx * this.sin;
    }

    public double getCurveY() {
        return this.tangentY + this.scaledDy * this.cos;
    }

    /** Velocity along x: the ellipse's tangent scaled to the piece's constant speed. */
    public double getDerivativeX() {
        double vx = this.scaledDx * this.cos;
        double vy = -this.scaledDy * this.sin;
        double norm = this.scale / Math.hypot(vx, vy);
        return this.forward ? -vx * norm : vx * norm;
    }

    public double getDerivativeY() {
        double vx = this.scaledDx * this.cos;
        double vy = -this.scaledDy * this.sin;
        double norm = this.scale / Math.hypot(vx, vy);
        return this.forward ? -vy * norm : vy * norm;
    }
}
