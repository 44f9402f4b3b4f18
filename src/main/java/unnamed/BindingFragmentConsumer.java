/*
 * A consumer of a conversation's preferences bound to the conversation details screen: binding is
 * its SearchBar2, fragment the screen (ConversationDetailsFragment2). Kind 0 shows the symbol
 * preference; kind 1 tints the color swatch with the color preference, or takes the tint off when
 * the conversation has no color.
 */
package unnamed;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public final class BindingFragmentConsumer implements Consumer3 {
    public final SearchBar2 binding;
    public final Fragment fragment;
    public final byte kind;

    public BindingFragmentConsumer(SearchBar2 binding, Fragment fragment, byte kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        String preference = (String) value;
        if (kind == 0) {
            ((TextView) binding.infoText).setText(preference);
            return;
        }
        ImageView swatch = (ImageView) binding.avatarImage;
        if (preference.isEmpty()) {
            swatch.clearColorFilter();
        } else {
            swatch.setColorFilter(Color.parseColor(preference));
        }
    }
}
