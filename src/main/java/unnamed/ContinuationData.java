/*
 * Scope value a coroutine lambda receives when it is invoked.
 */
package unnamed;

public interface ContinuationData {
}
