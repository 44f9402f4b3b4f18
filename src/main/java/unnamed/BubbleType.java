/*
 * Where a message sits in a run of messages from the same author, which decides the corners of
 * its bubble: alone, first, in the middle or last. The link preview under a message takes one
 * background for the first two and another for the last two.
 */
package unnamed;

public enum BubbleType {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST
}
