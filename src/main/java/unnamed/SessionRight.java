/*
 * Second half of a SessionPair.
 */
package unnamed;

public class SessionRight {
}
