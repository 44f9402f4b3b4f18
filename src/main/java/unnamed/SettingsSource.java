/*
 * Where a presenter reads the current value of a setting from.
 */
package unnamed;

public interface SettingsSource {
    Object getCurrentValue();
}
