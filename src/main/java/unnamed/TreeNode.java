/*
 * A node of the SVG document tree: it knows its parent and its element name.
 */
package unnamed;

public abstract class TreeNode {
    public ParentNode parent;

    public abstract String getNodeName();
}
