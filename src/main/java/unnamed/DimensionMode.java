/*
 * How a layout widget's size is found on one axis: fixed, wrapping its content, matching the
 * constraints between its anchors, or matching its parent.
 */
package unnamed;

public enum DimensionMode {
    FIXED,
    WRAP_CONTENT,
    MATCH_CONSTRAINT,
    MATCH_PARENT
}
