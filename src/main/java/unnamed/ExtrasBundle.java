/*
 * Key of an extra value that a frame provider may hand out beside the frame.
 */
package unnamed;

public final class ExtrasBundle {
    public final String name;

    public ExtrasBundle(String name) {
        this.name = name;
    }
}
