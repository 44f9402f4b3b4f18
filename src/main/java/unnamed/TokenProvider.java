/*
 * Plugin registry of a Markdown renderer: allPlugins are the plugins as added, orderedPlugins
 * the order they end up in. register configures a plugin (which may register the plugins it
 * needs first) and then appends it; a plugin that needs itself through others is a cycle.
 * Also built from file providers, which it keeps with its kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public class TokenProvider {
    public final ArrayList allPlugins;
    public final ArrayList orderedPlugins = new ArrayList();
    public final LinkedHashSet pending = new LinkedHashSet();
    public final LocalFileProvider localFileProvider;
    public final RemoteFileProvider remoteFileProvider;
    public final ProviderUtils utils;
    public final byte kind;

    public TokenProvider(List allPlugins) {
        this.allPlugins = new ArrayList(allPlugins);
        this.localFileProvider = null;
        this.remoteFileProvider = null;
        this.utils = null;
        this.kind = 0;
    }

    public TokenProvider(LocalFileProvider localFileProvider, RemoteFileProvider remoteFileProvider, ProviderUtils utils, byte kind) {
        this.allPlugins = new ArrayList();
        this.localFileProvider = localFileProvider;
        this.remoteFileProvider = remoteFileProvider;
        this.utils = utils;
        this.kind = kind;
    }

    /** Registers every added plugin and returns them in their final order. */
    public List process() {
        for (Object plugin : new ArrayList(this.allPlugins)) {
            register((BasePlugin) plugin);
        }
        return this.orderedPlugins;
    }

    public void register(BasePlugin plugin) {
        if (this.orderedPlugins.contains(plugin)) {
            return;
        }
        if (!this.pending.add(plugin)) {
            throw new IllegalStateException("Cyclic dependency chain found: " + this.pending);
        }
        plugin.configure(this);
        this.pending.remove(plugin);
        if (!this.orderedPlugins.contains(plugin)) {
            this.orderedPlugins.add(plugin);
        }
    }
}
