/*
 * A plugin or chat handler as the lists show it: its name, where it is installed, its id, whether it
 * is on (enabled in the plugin list, checked in a conversation's handler list), its icon, and the
 * query the list is filtered with.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.Locale;

public final class PluginInfo {
    public String name;
    public String path;
    public String id;
    public boolean enabled;
    public boolean checked;
    /** Shown before the name when not null. */
    public Drawable icon;
    /** The list's current query; empty for none. */
    public String filter = "";
    /** Told of the actions on the plugin's row in the plugin list. */
    public PluginActionListener callback;

    public PluginInfo() {
    }

    /**
     * A chat handler of a conversation's list: on is both checked (active for the conversation)
     * and enabled, which is what the list's switch shows.
     */
    public PluginInfo(String name, String path, boolean on, String id) {
        this.name = name;
        this.path = path;
        this.checked = on;
        this.enabled = on;
        this.id = id;
    }

    /** The name when it contains the filter (ignoring case) or there is no filter; otherwise empty. */
    public String getFilteredName() {
        if (filter == null || filter.isEmpty()) {
            return name;
        }
        return name.toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT)) ? name : "";
    }
}
