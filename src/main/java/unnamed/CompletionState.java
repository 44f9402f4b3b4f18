/*
 * State of a finished operation.
 */
package unnamed;

public enum CompletionState {
    DONE
}
