/*
 * Up to five objects kept together under a kind byte. Kind 24 is the camera screen's view
 * binding: the root layout, the three buttons (primary, secondary, tertiary) and the preview view
 * (quaternary).
 */
package unnamed;

public final class TaggedWorker {
    public final Object root;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    public final byte kind;

    public TaggedWorker(Object root, Object primary, Object secondary, Object tertiary, Object quaternary, byte kind) {
        this.root = root;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.kind = kind;
    }
}
