/*
 * Wraps a TaggedTriple for TaggedDelegate variant 21, which keeps this adapter in `primary`.
 */
package unnamed;

public final class TripleAdapter {
    public final TaggedTriple triple;

    public TripleAdapter(TaggedTriple triple) {
        this.triple = triple;
    }
}
