/*
 * A suspending block with nothing captured, run through CoroutineUtils.withContext so that what
 * follows it is ordered after the work already queued on that dispatcher. Kind 0 only makes the hop
 * and finishes with Unit; kind 2 reads the camera state there: having no camera of its own, it
 * finds an idle camera with no configuration.
 */
package unnamed;

public final class SuspendAction extends ByteTagged implements BinaryOperation {
    public final byte kind;

    public SuspendAction(int arity, Continuation completion, byte kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object combine(Object scope, Object continuation) {
        return ((SuspendAction) create((Continuation) continuation, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new SuspendAction(typeCode, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 2:
                return new CameraStateIdle(null);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
