/*
 * A focus and metering request given to a camera control's startFocus.
 */
package unnamed;

public interface FocusAction {
}
