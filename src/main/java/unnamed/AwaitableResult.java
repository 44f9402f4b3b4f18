/*
 * A deferred result that can be awaited.
 */
package unnamed;

public interface AwaitableResult {
}
