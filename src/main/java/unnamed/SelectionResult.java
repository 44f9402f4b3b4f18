/*
 * The outcome of picking something in a chooser: the chosen value (for a conversation pick, the
 * account it belongs to).
 */
package unnamed;

public final class SelectionResult {
    public final String value;

    public SelectionResult(String value) {
        this.value = value;
    }
}
