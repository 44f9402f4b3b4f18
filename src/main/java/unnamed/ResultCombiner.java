/*
 * Combines the values of several sources, given in source order, into one list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ResultCombiner implements MapperFunction {
    public static final ResultCombiner INSTANCE = new ResultCombiner();

    @Override
    public Object apply_2(Object values) {
        return new ArrayList<>(Arrays.asList((Object[]) values));
    }
}
