/*
 * A Markdown rendering plugin. configure runs once while the registry orders the plugins, and may
 * look up and change other plugins; configureSpans says which spans style which nodes. Both do
 * nothing unless overridden.
 */
package unnamed;

public abstract class BasePlugin {
    public void configure(TokenProvider registry) {
    }

    /** Registers the visitors that render nodes; does nothing unless overridden. */
    public void configureVisitors(ConfigCollector visitors) {
    }

    public void configureSpans(SpanRegistry spanRegistry) {
    }
}
