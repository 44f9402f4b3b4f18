/*
 * Something switched on or off.
 */
package unnamed;

public interface ToggleTarget {
    void setState(boolean on);
}
