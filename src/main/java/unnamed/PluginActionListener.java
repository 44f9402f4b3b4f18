/*
 * Told of the actions on a row of the plugin list: its switch toggled (enabled already holds the
 * requested state) or the row tapped.
 */
package unnamed;

public interface PluginActionListener {
    void togglePlugin(PluginInfo pluginInfo);

    void onPluginSelected(PluginInfo pluginInfo);
}
