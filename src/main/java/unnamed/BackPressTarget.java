/*
 * A screen whose open state is a Boolean flag in a state flow; a back press writes FALSE into it.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class BackPressTarget {
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(Boolean.TRUE);
}
