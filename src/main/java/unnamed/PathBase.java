/*
 * Base of SVG elements that draw a shape; getName gives the element name.
 */
package unnamed;

public abstract class PathBase extends ElementNode {
    public abstract String getName();

    @Override
    public String getNodeName() {
        return getName();
    }
}
