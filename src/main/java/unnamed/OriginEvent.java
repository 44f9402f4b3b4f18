/*
 * An event whose origin can be told by the product it is associated with; OriginEventData holds
 * the value.
 */
package unnamed;

public abstract class OriginEvent {
}
