/*
 * SVG text content element; o() gives its element name, which is also its node name.
 */
package unnamed;

public abstract class SvgTextContentElement extends ElementNode {
    public abstract String o();

    @Override
    public String getNodeName() {
        return o();
    }
}
