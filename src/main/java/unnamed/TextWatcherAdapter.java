/*
 * Text watcher of an emoji-enabled EditText: once EmojiCompat has loaded, the part of the text
 * just typed or pasted has its emoji replaced by EmojiCompat spans. Before that, and in the layout
 * editor, the text is left as it is.
 */
package unnamed;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class TextWatcherAdapter implements TextWatcher {
    public final EditText editText;

    public TextWatcherAdapter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int after) {
        if (editText.isInEditMode() || before > after || !(s instanceof Spannable)) {
            return;
        }
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return;
        }
        EmojiCompat.get().process(s, start, start + after);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
