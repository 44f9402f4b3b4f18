/*
 * A flow that can be collected both from Kotlin suspending code (invokeSuspend) and from code
 * written against the project's Continuation (collect).
 */
package unnamed;

public interface SourceFlow extends AccountDataFlow {
    Object collect(Collector collector, Continuation continuation);
}
