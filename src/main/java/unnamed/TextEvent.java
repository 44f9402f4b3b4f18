/*
 * An Event carrying text that the processor handles synchronously.
 */
package unnamed;

public final class TextEvent implements Event {
    public final String value;

    public TextEvent(String value) {
        this.value = value;
    }
}
