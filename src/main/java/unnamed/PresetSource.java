/*
 * Where a configuration's presets come from.
 */
package unnamed;

public interface PresetSource {
}
