/*
 * A page of a link-device pager that shows the screen's current state.
 */
package unnamed;

public interface UiStatePage {
    void showState(Object state);
}
