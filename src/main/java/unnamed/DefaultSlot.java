/*
 * The shared slot a SlotFactory gives for index 5.
 */
package unnamed;

public final class DefaultSlot implements SlotHandler {
    public static final DefaultSlot INSTANCE = new DefaultSlot();

    private DefaultSlot() {
    }
}
