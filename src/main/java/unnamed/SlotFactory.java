/*
 * Hands out the slot for a given index, creating it on first request.
 */
package unnamed;

public interface SlotFactory {
    SlotHandler getOrCreateSlot(int n);
}
