/*
 * Immutable pair that holds a SessionLeft and a SessionRight together.
 */
package unnamed;

public final class SessionPair {
  public final SessionLeft first;
  public final SessionRight second;

  public SessionPair(SessionLeft first, SessionRight second) {
    this.first = first;
    this.second = second;
  }
}
