/*
 * The coroutine the emoji picker's header launches when its recent-emoji category is picked:
 * it refreshes the picker's recent emojis (EmojiPickerView.refreshRecent).
 */
package unnamed;

import androidx.emoji2.emojipicker.EmojiPickerView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScrollToRecent implements Function2<Object, Continuation<? super kotlin.Unit>, Object> {
    public final EmojiPickerView picker;
    public final Continuation completion;
    public final byte kind;

    public ScrollToRecent(EmojiPickerView picker, Continuation completion, byte kind) {
        this.picker = picker;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super kotlin.Unit> continuation) {
        return picker.refreshRecent$emoji2_emojipicker_release(continuation);
    }
}
