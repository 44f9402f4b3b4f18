/*
 * Settings of a progress indicator: the indicator colors, cycled through by indeterminate
 * animations, and the scale applied to animation durations.
 */
package unnamed;

public class ProgressSpec {
    public int[] colors;
    public float durationScale = 1.0f;
}
