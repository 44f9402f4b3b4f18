/*
 * Base of named element types.
 */
package unnamed;

public abstract class TypeBase {
}
