/*
 * Local state an emit call keeps across a suspension.
 */
package unnamed;

public interface CollectorState {
}
