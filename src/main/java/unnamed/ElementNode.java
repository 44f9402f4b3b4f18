/*
 * An SVG element: a tree node that selectors can match.
 */
package unnamed;

public abstract class ElementNode extends TreeNode {
}
