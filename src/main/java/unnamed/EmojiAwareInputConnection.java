/*
 * An input connection that deletes whole emoji around the cursor once emoji support has loaded,
 * and otherwise passes everything to the connection it wraps.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiAwareInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final EditorInfo info;

    public EmojiAwareInputConnection(EditorInfo info, InputConnection target, EditText editText) {
        // Passing false makes the wrapper immutable, so the wrapped target stays fixed for this
        // connection's life.
        super(target, false);
        this.info = info;
        this.editText = editText;
        // EmojiCompat.get() throws before EmojiCompat is configured, so the editor info is marked
        // for emoji only when it already is.
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(info);
        }
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // When handled returns false, the wrapped connection deletes the usual way; the code-point
        // variant below works the same.
        return handled(beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        return handled(beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    /**
     * EmojiManager reports LOAD_STATE_DEFAULT while EmojiCompat is unconfigured, so
     * handleDeleteSurroundingText runs only after a successful load. inCodePoints tells it whether
     * the lengths count chars or code points.
     */
    private boolean handled(int beforeLength, int afterLength, boolean inCodePoints) {
        return EmojiManager.get().getLoadState() == EmojiCompat.LOAD_STATE_SUCCEEDED
                && EmojiCompat.handleDeleteSurroundingText(this, editText.getEditableText(), beforeLength, afterLength, inCodePoints);
    }
}
