/*
 * A frame callback that runs its task on the frame (kind 0).
 */
package unnamed;

import android.view.Choreographer;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
    public final Runnable task;
    public final byte kind;

    public FrameCallbackTask(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        task.run();
    }
}
