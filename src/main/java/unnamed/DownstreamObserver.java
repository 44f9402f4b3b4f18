/*
 * A ShortNameObserver as some operators name their downstream.
 */
package unnamed;

public interface DownstreamObserver extends ShortNameObserver {
}
