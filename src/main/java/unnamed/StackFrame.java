/*
 * A continuation seen as a frame of a coroutine's stack: getCallerFrame is the frame that waits
 * for this one, or null.
 */
package unnamed;

public interface StackFrame {
    StackFrame getCallerFrame();
}
