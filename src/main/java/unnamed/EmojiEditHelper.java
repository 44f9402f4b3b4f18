/*
 * Emoji support of one EditText: the watcher it adds to the text.
 */
package unnamed;

import android.widget.EditText;

public final class EmojiEditHelper {
    public final EditText editText;
    public final EmojiWatcher watcher;

    public EmojiEditHelper(EditText editText) {
        this.editText = editText;
        this.watcher = new EmojiWatcher(editText);
        editText.addTextChangedListener(watcher);
    }
}
