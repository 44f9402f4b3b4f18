/*
 * Tells the user about what happens in a session: apply maps one event of the session to the
 * notification work for it, a completion source (or a single-value source or stream, whose values
 * are dropped), as CompletableOperator takes it.
 */
package unnamed;

public interface ConversationNotifier extends Mapper {
}
