/*
 * The span factory registered for MarkdownNode.
 */
package unnamed;

public final class NodeSpans {
    public static final NodeSpans factory = new NodeSpans();
}
