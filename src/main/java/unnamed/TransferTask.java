/*
 * The body started for a TransferListener, with the listener as its captured object. combine starts
 * a fresh run for the given continuation, as a suspending lambda does; the run finishes at once
 * with Unit.
 */
package unnamed;

public final class TransferTask extends ByteTagged implements BinaryOperation {
    public final TransferListener listener;
    public final byte kind;

    public TransferTask(TransferListener listener, Continuation completion, byte kind) {
        super(2, completion);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object combine(Object scope, Object continuation) {
        return ((TransferTask) create((Continuation) continuation, scope)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new TransferTask(listener, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }
}
