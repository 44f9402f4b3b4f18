/*
 * A store whose role is chosen by `kind`; TaggedDelegate variant 21 starts with a fresh kind 4
 * store in `secondary`.
 */
package unnamed;

public final class TaggedStore {
    public final byte kind;

    public TaggedStore(byte kind) {
        this.kind = kind;
    }
}
