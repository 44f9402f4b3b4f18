/*
 * SunTimesCalculator.calculate takes a latitude, a longitude and a moment in epoch milliseconds,
 * then fills sunriseMillis and sunsetMillis with that day's civil-twilight crossings. isValid is
 * set to whether the moment falls in night. The tests accept times within ten minutes and check
 * polar cases, where -1 marks a missing crossing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Instant;

import org.junit.Test;

public class SunTimesCalculatorTest {
    private static final double LONDON_LAT = 51.5, LONDON_LON = -0.13;
    private static final long TEN_MINUTES = 600_000L;

    private static long at(String instant) {
        return Instant.parse(instant).toEpochMilli();
    }

    private static void assertNear(long expected, long actual) {
        // Passes while the gap is under ten minutes either way, and the failure message shows the
        // signed gap in milliseconds.
        assertTrue("off by " + (actual - expected) + " ms", Math.abs(actual - expected) < TEN_MINUTES);
    }

    @Test
    public void givesTheDaysTwoCrossingsAndNightOnlyBetweenThem() {
        SunTimesCalculator sun = new SunTimesCalculator();

        sun.calculate(LONDON_LAT, LONDON_LON, at("2024-06-21T12:00:00Z"));
        // Civil twilight (sun 6 degrees below the horizon): sunriseMillis holds the morning
        // crossing, sunsetMillis the evening one.
        assertNear(at("2024-06-21T02:57:00Z"), sun.sunriseMillis);
        assertNear(at("2024-06-21T21:06:00Z"), sun.sunsetMillis);
        // Noon lies between the morning and evening crossings, so it is not night. At 23:30 the
        // moment is past the evening crossing and isValid turns true.
        assertFalse(sun.isValid);

        sun.calculate(LONDON_LAT, LONDON_LON, at("2024-06-21T23:30:00Z"));
        assertTrue(sun.isValid);
    }

    @Test
    public void polarDayAndNightHaveNoCrossing() {
        SunTimesCalculator sun = new SunTimesCalculator();

        sun.calculate(80, 15, at("2024-06-21T00:00:00Z"));
        // At 80 degrees north in June the sun never drops to the twilight angle, so both crossings
        // are -1 and the moment is not night.
        assertEquals(-1L, sun.sunriseMillis);
        assertEquals(-1L, sun.sunsetMillis);
        assertFalse(sun.isValid);

        // In December at the same place the sun stays below that angle, so again there is no
        // crossing, but the moment counts as night.
        sun.calculate(80, 15, at("2024-12-21T12:00:00Z"));
        assertEquals(-1L, sun.sunriseMillis);
        assertTrue(sun.isValid);
    }
}
