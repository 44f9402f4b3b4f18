/*
 * Rows of the conversation details screen (ConversationDetailsFragment2) that act on the
 * conversation the screen shows (its selectedConversation); kind picks the action.
 * 0 - the registered name row shows the QR code of the conversation's address.
 * 1 - the other row shares the conversation's address as text with an app the user picks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

public final class DetailsRowClickListener implements View.OnClickListener {
    public final ConversationDetailsFragment2 fragment;
    public final byte kind;

    public DetailsRowClickListener(ConversationDetailsFragment2 fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ContactAccount uri = fragment.selectedConversation.getConversationUri();
        if (kind == 0) {
            // 2 is the code page only (QrShareDialog's page mask).
            QrShareDialog.newInstance(2, null, uri).show(fragment.getParentFragmentManager(), ConstantsHolder.TAG);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, uri.getRawUriString());
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
