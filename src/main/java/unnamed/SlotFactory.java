/*
 * Hands out the transition to use for an image by where it came from (n), creating it on first
 * request.
 */
package unnamed;

public interface SlotFactory {
    DrawableTransition getOrCreateSlot(int n);
}
