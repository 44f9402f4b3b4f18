/*
 * Click on a quoted message (kind 10): asks the conversation screen to show the quoted message.
 * binding.first is the quoted interaction.
 */
package unnamed;

import android.view.View;

import net.valdedor.model.interaction.Interaction;

public final class QuoteClickListener implements View.OnClickListener {
    public final ContactBinding binding;
    public final MessageListAdapter adapter;
    public final byte kind;

    public QuoteClickListener(ContactBinding binding, MessageListAdapter adapter, byte kind) {
        this.binding = binding;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        adapter.presenter.showMessage(((Interaction) binding.first).messageId);
    }
}
