/*
 * The preference rows of the conversation details screen: fragment is the screen
 * (ConversationDetailsFragment2), path and conversation the conversation shown.
 * 0 - the color row lets the user pick the conversation's color among the avatar colors.
 * 1 - the symbol row asks for the conversation's symbol.
 * The choice is stored as the conversation's "color" or "symbol" preference.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.util.Collections;

public final class ConversationArgsClickListener implements View.OnClickListener {
    public final ConversationDetailsFragment2 fragment;
    public final ConversationPath path;
    public final ConversationModel conversation;
    public final byte kind;

    public ConversationArgsClickListener(ConversationDetailsFragment2 fragment, ConversationPath path, ConversationModel conversation, byte kind) {
        this.fragment = fragment;
        this.path = path;
        this.conversation = conversation;
        this.kind = kind;
    }

    private void store(String key, String value) {
        fragment.getConversationFacade().setConversationPreferences(path.accountId, conversation.uri,
                Collections.singletonMap(key, value));
    }

    @Override
    public final void onClick(View view) {
        Context context = fragment.requireContext();
        if (kind == 0) {
            int[] colors = AvatarDrawable.AVATAR_COLORS;
            String[] names = new String[colors.length];
            for (int i = 0; i < colors.length; i++) {
                names[i] = String.format("#%06X", context.getColor(colors[i]) & 0xFFFFFF);
            }
            new AlertDialog.Builder(context)
                    .setItems(names, (dialog, which) -> store("color", names[which]))
                    .show();
            return;
        }
        EditText input = new EditText(context);
        input.setText(conversation.getPreferences().get("symbol"));
        new AlertDialog.Builder(context)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> store("symbol", input.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
