/*
 * Drives the fragments hosted by an activity.
 */
package unnamed;

public class HostController {
}
