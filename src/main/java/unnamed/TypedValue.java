/*
 * Something that carries a small type code.
 */
package unnamed;

public interface TypedValue {
    int getTypeCode();
}
