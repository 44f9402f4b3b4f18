/*
 * A ShortNameObserver observer as some operators name their downstream.
 */
package unnamed;

public interface DownstreamObserver extends ShortNameObserver {
}
