/*
 * One registration of an emoji init callback.
 */
package unnamed;

public final class CallbackEntry {
    public final EmojiInitCallback callback;

    public CallbackEntry(EmojiInitCallback callback) {
        this.callback = callback;
    }
}
