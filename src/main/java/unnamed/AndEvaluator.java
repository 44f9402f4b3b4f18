/*
 * Matches an element only when every one of the first count entries in orderedEvaluators matches,
 * checked in order and stopping at the first failure; toString joins evaluators with no separator.
 */
package unnamed;

import java.util.List;

import org.jsoup.nodes.Element;

public final class AndEvaluator extends EvaluatorBase {
    @Override
    public final String toString() {
        return Strings.join("", this.evaluators);
    }

    @Override
    public final boolean matches(Element element, SelectorContext context) {
        for (int i = 0; i < this.count; i++) {
            if (!((ElementEvaluator) this.orderedEvaluators.get(i)).matches(element, context)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean matches(Element element, Element element2) {
        for (int i = 0; i < this.count; i++) {
            if (!((ElementEvaluator) this.orderedEvaluators.get(i)).matches(element, element2)) {
                return false;
            }
        }
        return true;
    }

    public AndEvaluator(List list) {
        super(list);
    }
}
