/*
 * A finished Markdown rendering setup: a copy of the base registry, the renderer (visitors with
 * the config) and the plugins in their final order (read-only).
 */
package unnamed;

import java.util.List;

public final class MarkdownSetup {
    public final Registry registry;
    public final TaggedDelegate renderer;
    public final List plugins;
    public final byte kind;

    public MarkdownSetup(Registry registry, TaggedDelegate renderer, List plugins, byte kind) {
        this.registry = registry;
        this.renderer = renderer;
        this.plugins = plugins;
        this.kind = kind;
    }
}
