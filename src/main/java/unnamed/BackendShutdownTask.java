/*
 * Shuts one camera backend down, launched in its owner's scope once the backend's job has been
 * cancelled: it waits until that job has ended, then finishes with Unit. combine starts a fresh
 * run for the given continuation, as a suspending lambda does.
 */
package unnamed;

import java.util.Collections;

public final class BackendShutdownTask extends ByteTagged implements BinaryOperation {
    public final CameraBackendEntry entry;
    public final byte kind;
    // False on the first entry; true once the wait has started and the run is being resumed.
    public boolean started;

    public BackendShutdownTask(CameraBackendEntry entry, Continuation completion, byte kind) {
        super(2, completion);
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object combine(Object scope, Object continuation) {
        return ((BackendShutdownTask) create((Continuation) continuation, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new BackendShutdownTask(entry, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (!started) {
            started = true;
            if (JobUtils.joinAll(Collections.singletonList(entry.backend), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
