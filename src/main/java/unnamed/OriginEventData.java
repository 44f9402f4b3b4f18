/*
 * The origin of an event: the id of the product it is associated with, or null when none is.
 */
package unnamed;

public final class OriginEventData extends OriginEvent {
    public final Integer originAssociatedProductId;

    public OriginEventData(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }
}
