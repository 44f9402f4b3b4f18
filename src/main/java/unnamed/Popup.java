/*
 * A popup's two timed flags: armed and scheduled. Each is set when its delay starts, and a
 * WeakRunnable (kind 1 for armed, 2 for scheduled) clears it when the delay ends, unless the popup
 * is gone by then.
 */
package unnamed;

public class Popup {
    public boolean armed;
    public boolean scheduled;
}
