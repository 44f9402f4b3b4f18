/*
 * Marks a callback that can be handed where item results are expected; it declares nothing of its own.
 */
package unnamed;

public interface ItemCallback {
}
