/*
 * Scope that coroutines are launched in.
 */
package unnamed;

public interface ExecutionScope {
}
