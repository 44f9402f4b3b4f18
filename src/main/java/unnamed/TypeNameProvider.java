/*
 * Gives a type name.
 */
package unnamed;

public interface TypeNameProvider {
    String getTypeName();
}
