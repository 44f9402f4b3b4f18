/*
 * Owner of an ErrorAlertRunnable: what shows the error alert.
 */
package unnamed;

public interface ErrorAlertHost {
}
