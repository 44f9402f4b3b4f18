/*
 * The plugins installed for the app, as the daemon lists them (each a folder, named in its
 * manifest); a plugin is enabled while the daemon has it loaded.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.valdedor.daemon.JamiService;

public final class PluginUtils {
    private PluginUtils() {
    }

    /** The plugins the daemon has installed, sorted by name. */
    public static ArrayList<PluginInfo> listPlugins(Context context) {
        ArrayList<PluginInfo> plugins = new ArrayList<>();
        List<String> loaded = JamiService.getLoadedPlugins();
        for (String path : JamiService.getInstalledPlugins()) {
            PluginInfo info = new PluginInfo();
            info.name = JamiService.getPluginDetails(path).get("name");
            info.path = path;
            info.id = path;
            info.enabled = loaded.contains(path);
            plugins.add(info);
        }
        plugins.sort((a, b) -> a.name.compareTo(b.name));
        return plugins;
    }
}
