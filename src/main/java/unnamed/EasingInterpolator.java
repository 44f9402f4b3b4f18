/*
 * Evaluates a piecewise curve in three segments chosen by the input. It records the last input and
 * output in its InterpolatorState and negates the output when the state is reversed. getVelocity
 * defers entirely to the state's computeValue.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionInterpolator;

public final class EasingInterpolator extends MotionInterpolator {
    public InterpolatorState state;

    @Override
    public final float getVelocity() {
        return this.state.computeValue();
    }

    @Override
    public final float getInterpolation(float input) {
        InterpolatorState state = this.state;
        float value;
        // Fails with NullPointerException before any work if no state has been set.
        state.getClass();
        if (input <= 0.0f) {
            value = (0.0f - 0.0f) * input * input / (2.0f * 0.0f) + 0.0f * input;
        } else {
            float x1 = input - 0.0f;
            if (x1 < 0.0f) {
                value = 0.0f * x1 + 0.0f + (0.0f - 0.0f) * x1 * x1 / (2.0f * 0.0f);
            } else {
                float x2 = x1 - 0.0f;
                if (x2 <= 0.0f) {
                    float scaled = 0.0f * x2;
                    value = scaled + 0.0f - scaled * x2 / (2.0f * 0.0f);
                } else {
                    value = 0.0f;
                }
            }
        }
        state.lastOutput = value;
        state.lastInput = input;
        return state.reversed ? 0.0f - value : 0.0f + value;
    }
}
