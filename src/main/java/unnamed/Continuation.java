/*
 * A suspended computation: it resumes with a result and runs in a coroutine context.
 */
package unnamed;

public interface Continuation extends Resumable {
    Combinator getContext();
}
