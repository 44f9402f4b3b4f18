/*
 * A mode and the label its preset order is published under (TaggedDispatcher kind 14).
 */
package unnamed;

public final class ModeHolder {
    public final Enum<?> mode;
    public final String label;

    public ModeHolder(Enum<?> mode, String label) {
        this.mode = mode;
        this.label = label;
    }
}
