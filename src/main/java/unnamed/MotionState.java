/*
 * Where a spring-driven value is after a step: its value and its velocity (units per second).
 */
package unnamed;

public final class MotionState {
    public float value;
    public float velocity;
}
