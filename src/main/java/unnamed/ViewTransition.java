/*
 * One change of state of a view that ProgressListeners are told about; the listeners read their
 * own views, not this object.
 */
package unnamed;

public interface ViewTransition {
}
