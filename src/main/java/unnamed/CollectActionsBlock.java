/*
 * Block that gathers actions while an ActionSource updates its data: applying it adds every action
 * of the list to result, in order, and returns the data unchanged. The third constructor argument
 * is not used (callers pass null).
 */
package unnamed;

import java.util.List;

public final class CollectActionsBlock implements ValueMapper {
    public final List actions;
    public final List result;

    public CollectActionsBlock(List actions, List result, Object unused) {
        this.actions = actions;
        this.result = result;
    }

    @Override
    public Object apply(Object data) {
        result.addAll(actions);
        return data;
    }
}
