/*
 * A damped spring pulling a value toward finalPosition, as a physics animation uses it: step
 * gives where a value with the given velocity is after deltaTime milliseconds. stiffness and
 * dampingRatio shape the motion (critically damped, 1, by default); the animation counts as at
 * rest once its speed and its distance from finalPosition are both under their thresholds.
 */
package unnamed;

public final class SpringModel {
    public double finalPosition;
    public double stiffness = 1500.0;
    public double dampingRatio = 1.0;
    public float valueThreshold = 0.01f;
    public float velocityThreshold = 0.01f * 62.5f;
    public final MotionState state = new MotionState();

    public SpringModel(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public final MotionState step(double lastValue, double lastVelocity, long deltaTime) {
        double naturalFreq = Math.sqrt(stiffness);
        double t = deltaTime / 1000.0;
        double x0 = lastValue - finalPosition;
        double displacement;
        double velocity;
        if (dampingRatio > 1) {
            double root = naturalFreq * Math.sqrt(dampingRatio * dampingRatio - 1);
            double gammaPlus = -dampingRatio * naturalFreq + root;
            double gammaMinus = -dampingRatio * naturalFreq - root;
            double coeffB = (gammaMinus * x0 - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffA = x0 - coeffB;
            displacement = coeffA * Math.exp(gammaMinus * t) + coeffB * Math.exp(gammaPlus * t);
            velocity = coeffA * gammaMinus * Math.exp(gammaMinus * t) + coeffB * gammaPlus * Math.exp(gammaPlus * t);
        } else if (dampingRatio == 1) {
            double coeffA = x0;
            double coeffB = lastVelocity + naturalFreq * x0;
            double decay = Math.exp(-naturalFreq * t);
            displacement = (coeffA + coeffB * t) * decay;
            velocity = (coeffA + coeffB * t) * decay * -naturalFreq + coeffB * decay;
        } else {
            double dampedFreq = naturalFreq * Math.sqrt(1 - dampingRatio * dampingRatio);
            double sinCoeff = (dampingRatio * naturalFreq * x0 + lastVelocity) / dampedFreq;
            double decay = Math.exp(-dampingRatio * naturalFreq * t);
            displacement = decay * (x0 * Math.cos(dampedFreq * t) + sinCoeff * Math.sin(dampedFreq * t));
            velocity = displacement * -naturalFreq * dampingRatio
                    + decay * (-dampedFreq * x0 * Math.sin(dampedFreq * t) + dampedFreq * sinCoeff * Math.cos(dampedFreq * t));
        }
        state.value = (float) (displacement + finalPosition);
        state.velocity = (float) velocity;
        return state;
    }
}
