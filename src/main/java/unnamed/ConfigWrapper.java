/*
 * A configuration that carries its presets.
 */
package unnamed;

public final class ConfigWrapper implements ConfigSource {
    public final ConfigPresets presets;

    public ConfigWrapper(ConfigPresets presets) {
        this.presets = presets;
    }
}
