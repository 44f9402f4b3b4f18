/*
 * A callback bound to its owner object, with a kind byte telling what it was made for.
 */
package unnamed;

public final class TaggedCallback {
    public final Object owner;
    public final byte kind;

    public TaggedCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
