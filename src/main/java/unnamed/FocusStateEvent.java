/*
 * The state of tap-to-focus: 0 idle (no focus going on), other values a focus in progress or its
 * outcome.
 */
package unnamed;

public final class FocusStateEvent {
    public final int state;

    public FocusStateEvent(int state) {
        this.state = state;
    }
}
