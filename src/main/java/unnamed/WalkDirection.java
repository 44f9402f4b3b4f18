/*
 * Order of a file tree walk: TOP_DOWN gives a directory before its children, BOTTOM_UP after them.
 */
package unnamed;

public enum WalkDirection {
    TOP_DOWN,
    BOTTOM_UP
}
