/*
 * TokenProvider.process orders the plugins so that any plugin registered by another during
 * configure comes before it. PluginHook in mode 1 needs ExtensionPlugin and adds one extension to
 * it, and fails when ExtensionPlugin is absent. In mode 0, configureSpans maps MarkdownNode to
 * NodeSpans.factory and configure registers nothing. Two plugins that register each other are
 * rejected as a cycle.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MarkdownPluginTest {
    @Test
    public void hookRegistersTheExtensionPluginBeforeItselfAndExtendsIt() {
        ExtensionPlugin extensionPlugin = new ExtensionPlugin();
        PluginHook hook = new PluginHook((byte) 1);
        // The hook is listed first, yet ends up after the plugin it registers.
        TokenProvider registry = new TokenProvider(Arrays.asList(hook, extensionPlugin));
        List ordered = registry.process();
        assertEquals(Arrays.asList(extensionPlugin, hook), ordered);
        // The hook added exactly one extension to the extension plugin.
        assertEquals(1, extensionPlugin.extensions.size());
    }

    @Test
    public void hookWithoutAnExtensionPluginFails() {
        List<BasePlugin> plugins = new ArrayList<>();
        plugins.add(new PluginHook((byte) 1));
        try {
            new TokenProvider(plugins).process();
            fail();
        } catch (IllegalStateException expected) {
            // The message starts with the fully qualified name of the missing plugin class.
            assertEquals(true, expected.getMessage().startsWith("Requested plugin is not added: unnamed.ExtensionPlugin"));
        }
    }

    @Test
    public void spanHookMapsMarkdownNodesAndOtherModesDoNothing() {
        SpanRegistry spans = new SpanRegistry();
        new PluginHook((byte) 1).configureSpans(spans);
        // Mode 1 adds no span mapping, so the lookup stays null until mode 0 runs.
        assertNull(spans.get(MarkdownNode.class));
        new PluginHook((byte) 0).configureSpans(spans);
        assertSame(NodeSpans.factory, spans.get(MarkdownNode.class));
        TokenProvider registry = new TokenProvider(new ArrayList());
        new PluginHook((byte) 0).configure(registry);
        // Mode 0's configure registers no plugin, so the ordered list stays empty.
        assertEquals(0, registry.orderedPlugins.size());
    }

    @Test(expected = IllegalStateException.class)
    public void pluginsThatNeedEachOtherAreACycle() {
        // An array lets each anonymous plugin refer to the other, which a local variable could not
        // do before it is assigned.
        BasePlugin[] pair = new BasePlugin[2];
        pair[0] = new BasePlugin() {
            @Override
            public void configure(TokenProvider registry) {
                registry.register(pair[1]);
            }
        };
        pair[1] = new BasePlugin() {
            @Override
            public void configure(TokenProvider registry) {
                registry.register(pair[0]);
            }
        };
        // Each plugin registers the other, so ordering can never finish and process throws
        // IllegalStateException.
        new TokenProvider(Arrays.asList(pair)).process();
    }
}
