/*
 * A named condition of a leanback StateMachine: a transition that holds one is taken only while
 * canProceed answers true.
 */
package unnamed;

import androidx.leanback.util.StateMachine;

public class MultiModeHandler extends StateMachine.Condition {
    /** Marker a lazy value holds until it is first computed. */
    public static final MultiModeHandler DEFAULT = new MultiModeHandler("UNINITIALIZED_VALUE");

    public MultiModeHandler(String name) {
        super(name);
    }
}
