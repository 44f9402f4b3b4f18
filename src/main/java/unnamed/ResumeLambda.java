/*
 * Coroutine-style lambda: invoke builds a fresh instance through create, runs its body with the
 * unit result and returns unit. The body passes its result to ResultUtils.throwOnFailure and then
 * returns unit.
 */
package unnamed;

public final class ResumeLambda extends ByteTagged implements TwoArgFunction {
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ContinuationData data = (ContinuationData) scope;
        ResumeLambda lambda = (ResumeLambda) create((Continuation) continuation, data);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    public ResumeLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        // The value argument is not kept; each new instance gets arity 2 and the given
        // continuation.
        return new ResumeLambda(2, continuation);
    }
}
