/*
 * A configuration handed to the preset observers; ConfigWrapper is the one that carries presets.
 */
package unnamed;

public interface ConfigSource {
}
