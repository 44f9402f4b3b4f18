/*
 * A SharedFunctions that stands for a special edge; isSpecialEdge answers true for it.
 */
package unnamed;

public class SpecialEdge extends SharedFunctions {
    public SpecialEdge(byte kind) {
        super(kind);
    }
}
