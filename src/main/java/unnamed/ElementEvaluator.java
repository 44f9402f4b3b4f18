/*
 * A jsoup selector evaluator that can also be asked with a SelectorContext, whose root stands in
 * for the root element of the plain two-element form.
 */
package unnamed;

import org.jsoup.nodes.Element;
import org.jsoup.select.Evaluator;

public abstract class ElementEvaluator extends Evaluator {
    public boolean matches(Element element, SelectorContext context) {
        return matches(context.root, element);
    }
}
