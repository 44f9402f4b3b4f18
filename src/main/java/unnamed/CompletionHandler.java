/*
 * Told when a ResultTask has finished, whatever its outcome.
 */
package unnamed;

public interface CompletionHandler {
    void onComplete(ResultTask task);
}
