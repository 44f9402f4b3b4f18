/*
 * A compiler-written continuation that runs in its completion's context (the empty context when it
 * has no completion).
 */
package unnamed;

public abstract class ContinuationImpl3 extends ContinuationBase {
    private final Combinator context;

    public ContinuationImpl3(Continuation completion) {
        super(completion);
        this.context = completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public Combinator getContext() {
        return context;
    }
}
