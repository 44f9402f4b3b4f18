/*
 * An evaluator made of other evaluators: evaluators keeps them as given, orderedEvaluators in the
 * order they are tried, and count says how many of them take part.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class EvaluatorBase extends ElementEvaluator {
    public final ArrayList evaluators;
    public final ArrayList orderedEvaluators;
    public int count;

    public EvaluatorBase(List list) {
        this.evaluators = new ArrayList(list);
        this.orderedEvaluators = new ArrayList(list);
        this.count = list.size();
    }
}
