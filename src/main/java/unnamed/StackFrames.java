/*
 * Frames of a call stack that can describe themselves in one line, for exception messages.
 */
package unnamed;

public interface StackFrames {
    String describe();
}
