/*
 * First half of a SessionPair.
 */
package unnamed;

public class SessionLeft {
}
