/*
 * An event with the object it is about.
 */
package unnamed;

public class SourcedEvent {
    public final Object source;

    public SourcedEvent(Object source) {
        this.source = source;
    }
}
