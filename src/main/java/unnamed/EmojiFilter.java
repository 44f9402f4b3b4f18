/*
 * Input filter of an emoji-enabled TextView: once EmojiCompat has loaded, typed or pasted text has
 * its emoji replaced by EmojiCompat spans before it enters the view. Before that, text passes
 * unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiFilter implements InputFilter {
    public final TextView textView;

    public EmojiFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode() || source == null) {
            return source;
        }
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        // Setting the view's whole text again (an empty destination replaced by the view's own
        // text) needs no second pass.
        boolean wholeTextReset = dstart == 0 && dend == 0 && dest.length() == 0 && source == this.textView.getText();
        if (wholeTextReset) {
            return source;
        }
        CharSequence text = start == 0 && end == source.length() ? source : source.subSequence(start, end);
        return EmojiCompat.get().process(text, 0, text.length());
    }
}
