/*
 * A plugin whose mode decides which hook does any work: mode 1 acts in configure, mode 0 in
 * configureSpans, and any other value does nothing. configure finds an ExtensionPlugin, first
 * among the registry's ordered plugins and then among all added ones, and adds a new
 * PluginExtension to it. configureSpans maps MarkdownNode to NodeSpans.factory in the span
 * registry.
 */
package unnamed;

import java.util.ArrayList;

public final class PluginHook extends BasePlugin {
    public final byte mode;

    public PluginHook(byte mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final void configure(TokenProvider registry) {
        int allIndex = 0;
        switch (this.mode) {
            case 1:
                ArrayList allPlugins = registry.allPlugins;
                ArrayList orderedPlugins = registry.orderedPlugins;
                int size = orderedPlugins.size();
                int orderedIndex = 0;
                BasePlugin plugin = null;
                // Look among the already ordered plugins first, then among all added ones
                while (orderedIndex < size) {
                    BasePlugin next = (BasePlugin) orderedPlugins.get(orderedIndex);
                    orderedIndex++;
                    // isAssignableFrom matches ExtensionPlugin and any subclass of it, and the
                    // first match wins.
                    if (ExtensionPlugin.class.isAssignableFrom(next.getClass())) {
                        plugin = next;
                        break;
                    }
                }
                if (plugin == null) {
                    int size2 = allPlugins.size();
                    while (allIndex < size2) {
                        BasePlugin candidate = (BasePlugin) allPlugins.get(allIndex);
                        allIndex++;
                        if (ExtensionPlugin.class.isAssignableFrom(candidate.getClass())) {
                            plugin = candidate;
                            break;
                        }
                    }
                    if (plugin == null) {
                        // No ExtensionPlugin exists in either list. The message lists all plugins,
                        // and the return ends configure without adding an extension.
                        InteractionRowMapper.throwIllegalStateWithValues("Requested plugin is not added: ", ExtensionPlugin.class.getName(), ", plugins: ", allPlugins);
                        return;
                    }
                    // Only a plugin found in allPlugins is registered here. One already in
                    // orderedPlugins is used as it is.
                    registry.register(plugin);
                }
                ExtensionPlugin extensionPlugin = (ExtensionPlugin) plugin;
                PluginExtension extension = new PluginExtension();
                // Each mode-1 configure call adds another PluginExtension, so two such hooks add
                // two extensions to the same plugin.
                extensionPlugin.extensions.add(extension);
                return;
            default:
                return;
        }
    }

    @Override
    public final void configureSpans(SpanRegistry spanRegistry) {
        switch (this.mode) {
            case 0:
                spanRegistry.put(MarkdownNode.class, NodeSpans.factory);
                return;
            default:
                return;
        }
    }
}
