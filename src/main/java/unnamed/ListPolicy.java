/*
 * How a group of interactions is to be listed; an InteractionGroup keeps the one it was built
 * with.
 */
package unnamed;

public interface ListPolicy {
}
