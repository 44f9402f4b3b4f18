/*
 * Something that can be resumed with a result: a plain value on success or a FailureHolder.
 */
package unnamed;

public interface Resumable {
    void resumeWith(Object result);
}
