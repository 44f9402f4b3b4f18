/*
 * Suspend body with two behaviors chosen by tag. Tag 0 treats the camera open as cancelled: it
 * clears CameraHolder.camera and returns a CameraStateResult carrying CameraError(13). Tag 1 waits
 * on the CameraSession latch and returns Unit. invoke builds a fresh instance bound to the given
 * continuation and runs invokeSuspend on it at once (invoke goes through apply).
 */
package unnamed;

import android.util.Log;

import kotlin.Unit;

public final class CameraOpenContinuation extends ByteTagged
        implements ContactLoader {
    public final byte tag;
    public final Object state;

    public CameraOpenContinuation(Object state, Continuation continuation, byte tag) {
        super(1, continuation);
        this.tag = tag;
        this.state = state;
    }


    @Override
    public final Object apply(Object obj) {
        switch (this.tag) {
            case 0:
                // Tag 0 returns the failure result to its caller, while tag 1 discards its value
                // and always yields Unit.
                return new CameraOpenContinuation((CameraHolder) this.state, (Continuation) obj, (byte) 0)
                        .invokeSuspend(Unit.INSTANCE);
            default:
                new CameraOpenContinuation((CameraSession) this.state, (Continuation) obj, (byte) 1).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.tag) {
                case 0:
                    // Checked before touching state, so a failed resume value is rethrown and
                    // camera stays untouched.
                    ResultUtils.throwOnFailure(obj);
                    Log.d("CXCP", "tryOpenCamera: Camera open cancelled");
                    ((CameraHolder) this.state).camera = null;
                    return new CameraStateResult(null, new CameraError(13), 1);
                default:
                    ResultUtils.throwOnFailure(obj);
                    ((CameraSession) this.state).latch.await();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
