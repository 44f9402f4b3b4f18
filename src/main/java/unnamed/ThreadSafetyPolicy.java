/*
 * How a lazily made value is guarded against concurrent first use.
 */
package unnamed;

public interface ThreadSafetyPolicy {
}
