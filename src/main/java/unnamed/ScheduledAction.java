/*
 * An action posted to run later (TaskRunnable2 kind 14).
 */
package unnamed;

public interface ScheduledAction {
    void perform();
}
