/*
 * A checked exception whose message is the given text, then ", frames: ", then the description of
 * the stack frames. The second constructor also keeps a cause.
 */
package unnamed;

public class StackFramesException extends Exception {
    public StackFramesException(String str, StackFrames stackFrames) {
        super(LogUtils.builderOf(str, ", frames: ").append(stackFrames.describe()).toString());
    }

    public StackFramesException(String str, StackFrames stackFrames, Exception exc) {
        super(LogUtils.builderOf(str, ", frames: ").append(stackFrames.describe()).toString(), exc);
    }
}
