/*
 * Immutable holder for a priority value and visible and enabled flags.
 */
package unnamed;

public final class FlagsHolder {
  public final int priority;
  public final boolean visible;
  public final boolean enabled;

  public FlagsHolder(int priority, boolean visible, boolean enabled) {
    this.priority = priority;
    this.visible = visible;
    this.enabled = enabled;
  }
}
