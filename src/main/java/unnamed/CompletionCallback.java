/*
 * Handed to a background job (IntentTask) by whoever waits for it to finish.
 */
package unnamed;

public interface CompletionCallback {
}
