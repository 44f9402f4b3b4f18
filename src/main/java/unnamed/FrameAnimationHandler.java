/*
 * Steps the running physics animations of the main thread once per frame. animations holds
 * them (a finished one leaves a null slot, removed after the frame, listDirty marking that);
 * delayedStartTimes holds when a delayed one may start. Each frame runs frameRunnable (a
 * TaskRunnable of kind 1, reading this handler through dispatcher.value), posted through the
 * Choreographer in frameScheduler while any animation runs. durationScale follows the system's
 * animator duration scale.
 */
package unnamed;

import java.util.ArrayList;

public final class FrameAnimationHandler {
    private static final ThreadLocal<FrameAnimationHandler> INSTANCE = new ThreadLocal<>();

    public final ArrayList animations = new ArrayList();
    public final CompactMap delayedStartTimes = new CompactMap();
    public final ValueHolder dispatcher = new ValueHolder();
    public final ValueHolder frameScheduler = new ValueHolder();
    public final ValueHolder scaleListenerHolder = new ValueHolder();
    public final TaskRunnable frameRunnable;
    public boolean listDirty;
    public float durationScale = 1.0f;

    public FrameAnimationHandler() {
        dispatcher.value = this;
        frameRunnable = new TaskRunnable(this, (byte) 1);
    }

    /** The handler of the calling thread, which must have a Looper. */
    public static FrameAnimationHandler getInstance() {
        FrameAnimationHandler handler = INSTANCE.get();
        if (handler == null) {
            handler = new FrameAnimationHandler();
            INSTANCE.set(handler);
        }
        return handler;
    }

    /** Stops stepping animation; its slot is cleared now and removed after the frame. */
    public final void remove(PhysicsAnimation animation) {
        delayedStartTimes.remove(animation);
        int index = animations.indexOf(animation);
        if (index >= 0) {
            animations.set(index, null);
            listDirty = true;
        }
    }
}
