/*
 * An event with the object it is about.
 */
package unnamed;

public class s74 {
    public final Object source;

    public s74(Object source) {
        this.source = source;
    }
}
