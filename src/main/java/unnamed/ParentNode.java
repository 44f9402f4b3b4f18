/*
 * An SVG element that holds child nodes, such as svg or g; addChild makes it the child's parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ParentNode extends ElementNode {
    public final String nodeName;
    public final ArrayList children = new ArrayList();

    public ParentNode(String nodeName) {
        this.nodeName = nodeName;
    }

    public List getChildren() {
        return this.children;
    }

    public void addChild(TreeNode child) {
        child.parent = this;
        this.children.add(child);
    }

    @Override
    public String getNodeName() {
        return this.nodeName;
    }
}
