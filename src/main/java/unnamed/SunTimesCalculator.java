/*
 * Estimates sunrise and sunset for a latitude, longitude and instant, storing the millisecond
 * times and an isValid flag in fields instead of returning them.
 */
package unnamed;

public final class SunTimesCalculator {
    public static SunTimesCalculator INSTANCE;
    public long sunriseMillis;
    public long sunsetMillis;
    public boolean isValid;

    public SunTimesCalculator() {
    }

    public final void calculate(double latitude, double longitude, long timeMillis) {
        long epoch2000Millis = 946728000000L;
        // Days since the epoch2000Millis reference feed a mean anomaly, an equation of center, the
        // ecliptic longitude and the solar transit, then the declination and an hour angle.
        float daysSinceEpoch = (timeMillis - epoch2000Millis) / 8.64E07F;
        float anomalyRad = 6.24006F + 0.01720197F * daysSinceEpoch;
        double equationCenter = (double) anomalyRad + 0.03341960161924362 * Math.sin((double) anomalyRad) + 3.4906598739326E-4 * Math.sin((double) (2.0F * anomalyRad)) + 5.236000106378924E-6 * Math.sin((double) (3.0F * anomalyRad));
        double eclipticLongitude = equationCenter + 1.796593063 + 3.141592653589793;
        float jStar = 0.0009F;
        double lw = longitude * -1.0 / 360.0;
        // lw turns longitude into a fraction of a turn with its sign flipped, and rounding picks
        // the nearest whole-day cycle for the transit.
        double n = Math.round(daysSinceEpoch - jStar - lw) + jStar + lw;
        double jTransit = n + 0.0053 * Math.sin((double) anomalyRad) - 0.0069 * Math.sin(2.0 * eclipticLongitude);
        double declination = Math.asin(Math.sin(eclipticLongitude) * 0.3979486262630266);
        double latRad = latitude * 0.01745329238474369;
        double cosArg = (-0.10452846616578243 - Math.sin(declination) * Math.sin(latRad)) / (Math.cos(declination) * Math.cos(latRad));
        // When cosArg falls outside -1 to 1 there is no crossing: at 1 or above isValid is true,
        // at -1 or below it is false, and both times become -1.
        if (cosArg >= 1.0) {
            this.isValid = true;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
        } else if (cosArg <= -1.0) {
            this.isValid = false;
            this.sunriseMillis = -1L;
            this.sunsetMillis = -1L;
        } else {
            // Example: a cosArg of 0 gives acos of π/2, a quarter day, so the two times fall six
            // hours either side of the transit.
            double hourAngle = Math.acos(cosArg) / (Math.PI * 2);
            long oneDayMillis = 86_400_000L;
            this.sunsetMillis = Math.round(oneDayMillis * (jTransit + (float) hourAngle)) + epoch2000Millis;
            this.sunriseMillis = Math.round(oneDayMillis * (jTransit - (float) hourAngle)) + epoch2000Millis;
            // isValid is false only when timeMillis lies strictly after sunriseMillis and before
            // sunsetMillis.
            if (this.sunriseMillis < timeMillis && this.sunsetMillis > timeMillis) {
                this.isValid = false;
            } else {
                this.isValid = true;
            }
        }

    }
}
