/*
 * Takes the preset orders published for a configuration.
 */
package unnamed;

public interface PresetPublisher {
    void publish(PresetUpdate update);
}
