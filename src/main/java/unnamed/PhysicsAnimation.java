/*
 * A value animated by a spring, stepped once per frame by FrameAnimationHandler (TaskRunnable
 * kind 1): value and velocity are its state, lastFrameTime the time of its last frame (0 before
 * the first), pendingPosition a new final position to take (Float.MAX_VALUE for none), and
 * endRequested asks it to jump to the end. Each new value goes to target; finish takes it out of
 * the handler's list.
 */
package unnamed;

public final class PhysicsAnimation {
    public final SpringModel spring;
    public final Consumer3 target;
    public final FrameAnimationHandler handler;
    public float value;
    public float velocity;
    public long lastFrameTime;
    public float pendingPosition = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;

    public PhysicsAnimation(FrameAnimationHandler handler, SpringModel spring, Consumer3 target, float startValue) {
        this.handler = handler;
        this.spring = spring;
        this.target = target;
        this.value = startValue;
    }

    public final void applyValue(float value) {
        target.accept(value);
    }

    /** Stops the animation; canceled tells whether it ended early. */
    public final void finish(boolean canceled) {
        running = false;
        lastFrameTime = 0;
        handler.remove(this);
    }
}
