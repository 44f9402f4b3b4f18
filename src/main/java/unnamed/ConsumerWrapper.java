/*
 * Wraps the process camera provider for a camera controller, which reaches cameras only through
 * this wrapper.
 */
package unnamed;

public final class ConsumerWrapper {
    public final ConsumerInput provider;

    public ConsumerWrapper(ConsumerInput provider) {
        this.provider = provider;
    }
}
