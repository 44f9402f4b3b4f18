/*
 * Marks a class that can be handed over as a listener for a finished result. The first commit
 * calls no member through this type.
 */
package unnamed;

public interface ResultListener {
}
