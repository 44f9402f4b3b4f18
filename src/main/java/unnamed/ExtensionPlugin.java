/*
 * Plugin that other plugins extend: they add their PluginExtension to extensions while being
 * configured.
 */
package unnamed;

import java.util.ArrayList;

public class ExtensionPlugin extends BasePlugin {
    public final ArrayList<PluginExtension> extensions = new ArrayList<>();
}
