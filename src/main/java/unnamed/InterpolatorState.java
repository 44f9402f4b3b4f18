/*
 * The stop-logic curve an EasingInterpolator reads: ConstraintLayout's StopLogicEngine, plus the
 * last input and output the interpolator recorded and whether the motion runs backwards.
 * computeValue gives the velocity at the last input, negated when reversed.
 */
package unnamed;

import androidx.constraintlayout.core.motion.utils.StopLogicEngine;

public class InterpolatorState extends StopLogicEngine {
    public float lastInput;
    public float lastOutput;
    public boolean reversed;

    public float computeValue() {
        float velocity = getVelocity(this.lastInput);
        return this.reversed ? -velocity : velocity;
    }
}
