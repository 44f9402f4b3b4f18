/*
 * An extension added to an ExtensionPlugin by another plugin.
 */
package unnamed;

public class PluginExtension {
}
