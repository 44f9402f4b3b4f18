/*
 * Kind of a location-sharing message: a new position, or the end of the sharing.
 */
package unnamed;

public enum LocationEventType {
    Position,
    Stop
}
