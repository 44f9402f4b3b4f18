/*
 * An event that changes the state of the camera controller; each kind of event is a subclass.
 */
package unnamed;

public abstract class StateEvent {
}
