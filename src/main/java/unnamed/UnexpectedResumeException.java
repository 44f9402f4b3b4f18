/*
 * Thrown when a coroutine body that never returns normally (one that collects a flow for good) is
 * resumed with a value; kind is the tag of the merged class that threw it.
 */
package unnamed;

public final class UnexpectedResumeException extends RuntimeException {
    public final byte kind;

    public UnexpectedResumeException(byte kind) {
        this.kind = kind;
    }
}
