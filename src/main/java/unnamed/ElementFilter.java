/*
 * Passes the elements that a jsoup evaluator accepts under a given root element.
 */
package unnamed;

import java.util.function.Predicate;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public final class ElementFilter implements Predicate<Element> {
    public final Evaluator evaluator;
    public final Element root;
    public final byte kind;

    public ElementFilter(Evaluator evaluator, Element root, byte kind) {
        this.evaluator = evaluator;
        this.root = root;
        this.kind = kind;
    }

    @Override
    public boolean test(Element element) {
        return evaluator.matches(root, element);
    }
}
