/*
 * Something shifted from its origin by an offset.
 */
package unnamed;

public interface OffsetSource {
    int getOffset();
}
