/*
 * Structural pseudo-class of the form a·n+b. kind picks what is counted: 0 nth-child, 1
 * nth-last-child, 2 nth-of-type, 3 nth-last-of-type. An element matches when its 1-based position
 * among the counted siblings equals a·n+b for some n >= 0; the root and parentless elements never
 * match.
 */
package unnamed;

import org.jsoup.nodes.Element;

public abstract class PseudoSelector extends ElementEvaluator {
    public final int a;
    public final int b;
    public final byte kind;

    public PseudoSelector(int a, int b, byte kind) {
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public boolean matches(Element root, Element element) {
        Element parent = element.parent();
        if (parent == null || element == root) {
            return false;
        }
        boolean ofType = this.kind >= 2;
        boolean fromEnd = (this.kind & 1) != 0;
        int index = 0;
        int position = 0;
        int total = 0;
        for (Element sibling : parent.children()) {
            if (ofType && !sibling.tag().equals(element.tag())) {
                continue;
            }
            total++;
            if (sibling == element) {
                index = total;
            }
        }
        position = fromEnd ? total - index + 1 : index;
        if (this.a == 0) {
            return position == this.b;
        }
        int diff = position - this.b;
        return diff % this.a == 0 && diff / this.a >= 0;
    }
}
