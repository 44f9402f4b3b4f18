/*
 * SVG element whose node name is its type.
 */
package unnamed;

public abstract class BaseElement extends ElementNode {
    public abstract String getType();

    @Override
    public String getNodeName() {
        return getType();
    }
}
