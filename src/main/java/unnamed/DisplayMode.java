/*
 * Three display levels, running from none through mini to full.
 */
package unnamed;

public enum DisplayMode {
    NONE,
    MINI,
    FULL;

    DisplayMode() {
    }
}
