/*
 * A Markdown node added by a plugin, styled by the span factory the plugin registers for it.
 */
package unnamed;

public class MarkdownNode extends Node2 {
}
