/*
 * Owner of a suspending resume that ResumeContinuation2 re-enters.
 */
package unnamed;

public interface ResumeOwner {
    Object resume(Object first, Object second, Continuation continuation);
}
