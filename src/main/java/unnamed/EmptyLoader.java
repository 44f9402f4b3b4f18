/*
 * The loader that loads nothing: the registry (Scope2.findModelLoader) gives it when every
 * matching entry was skipped because it was already being built. kind is the tag it was made with.
 */
package unnamed;

public final class EmptyLoader implements ModelLoader {
    public final byte kind;

    public EmptyLoader(byte kind) {
        this.kind = kind;
    }
}
