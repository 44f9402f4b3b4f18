/*
 * What a SlotFactory hands out for an index.
 */
package unnamed;

public interface SlotHandler {
}
