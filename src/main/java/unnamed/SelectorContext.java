/*
 * The root element a selector is evaluated against.
 */
package unnamed;

import org.jsoup.nodes.Element;

public final class SelectorContext {
    public final Element root;

    public SelectorContext(Element root) {
        this.root = root;
    }
}
