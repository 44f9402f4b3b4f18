/*
 * A capture request that a camera device applies to a session target.
 */
package unnamed;

public interface RequestExecutor {
}
