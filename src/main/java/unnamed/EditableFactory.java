/*
 * The Editable factory shared by every emoji-enabled EditText. When the platform's layout change
 * watcher class could be loaded, new text is a SpannableBuilder that keeps that watcher notified
 * while emoji spans are replaced; otherwise the platform's plain factory is used.
 */
package unnamed;

import android.text.Editable;

import androidx.emoji2.text.SpannableBuilder;

public final class EditableFactory extends Editable.Factory {
    public static final Object LOCK = new Object();
    public static volatile EditableFactory INSTANCE;
    public static Class<?> CHANGE_WATCHER_CLASS;

    @Override
    public Editable newEditable(CharSequence source) {
        if (CHANGE_WATCHER_CLASS != null) {
            return SpannableBuilder.create(CHANGE_WATCHER_CLASS, source);
        }
        return super.newEditable(source);
    }
}
