/*
 * Passes each update to the wrapped transform; the suspending calling convention is kept, so a
 * COROUTINE_SUSPENDED from the wrapped transform is returned as is.
 */
package unnamed;

public final class TransformWrapper implements UpdateTransform {
    public final UpdateTransform transform;
    public final Continuation completion;
    public final int kind;

    public TransformWrapper(UpdateTransform transform, Continuation completion, int kind) {
        this.transform = transform;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object transform(Object current, Continuation continuation) {
        return transform.transform(current, continuation);
    }
}
