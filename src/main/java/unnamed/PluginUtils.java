/*
 * The plugins installed for the app: each folder under the app's "plugins" folder is one plugin,
 * named after the folder; it is enabled while the daemon has it loaded.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.valdedor.daemon.JamiService;

public final class PluginUtils {
    public static final String PLUGINS_FOLDER = "plugins";

    private PluginUtils() {
    }

    /** The installed plugins, sorted by name. */
    public static ArrayList<PluginInfo> listPlugins(Context context) {
        ArrayList<PluginInfo> plugins = new ArrayList<>();
        File[] dirs = new File(context.getFilesDir(), PLUGINS_FOLDER).listFiles(File::isDirectory);
        if (dirs == null) {
            return plugins;
        }
        Arrays.sort(dirs);
        List<String> loaded = JamiService.getLoadedPlugins();
        for (File dir : dirs) {
            PluginInfo info = new PluginInfo();
            info.name = dir.getName();
            info.path = dir.getAbsolutePath();
            info.id = info.path;
            info.enabled = loaded.contains(info.path);
            plugins.add(info);
        }
        return plugins;
    }
}
