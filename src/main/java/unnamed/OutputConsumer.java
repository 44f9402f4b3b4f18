/*
 * Receives each output surface a processing node hands on.
 */
package unnamed;

public interface OutputConsumer {
    void onOutput(ProcessorOutput output);
}
