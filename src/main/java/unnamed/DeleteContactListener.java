/*
 * Handles a dialog button click by starting a conversation with the presenter's contact and then
 * closing the screen. The kind byte set at construction picks the branch: 0 passes false as the
 * third startConversation argument, and any other value passes true; apart from that both branches
 * are the same. Both read the ContactMorePresenter from the owner's presenter field and rely on its
 * conversationManager, accountId and contact.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cx.ring.tv.contact.more.TVContactMoreFragment.ContactMoreHost;

public final class DeleteContactListener implements DialogInterface.OnClickListener {

    public final byte kind;
    public final ContactMoreHost owner;

    public DeleteContactListener(ContactMoreHost owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        byte kind = this.kind;
        BaseFragment owner = this.owner;
        switch (kind) {
            case 0: {
                ContactMorePresenter presenter = (ContactMorePresenter) owner.presenter;
                ConversationManager conversationManager = presenter.conversationManager;
                String accountId = presenter.accountId;
                ContactAccount contact = presenter.contact;
                String tag = ConversationManager.TAG;
                // The returned stream is subscribed with no handlers, so nothing here observes its
                // result or errors.
                conversationManager.startConversation(accountId, contact, false).subscribe();
                ContactView contactView = (ContactView) presenter.getView();
                // The view may be gone; with no view or no Activity, no result is set and nothing
                // finishes.
                if (contactView != null) {
                    Activity activity = ((ContactMoreHost) contactView).W0();
                    if (activity != null) {
                        activity.setResult(102);
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                ContactMorePresenter presenter = (ContactMorePresenter) owner.presenter;
                ConversationManager conversationManager = presenter.conversationManager;
                String accountId = presenter.accountId;
                ContactAccount contact = presenter.contact;
                // Same steps as case 0, except true is passed here.
                conversationManager.startConversation(accountId, contact, true).subscribe();
                ContactView contactView = (ContactView) presenter.getView();
                if (contactView != null) {
                    Activity activity = ((ContactMoreHost) contactView).W0();
                    if (activity != null) {
                        activity.setResult(102);
                        activity.finish();
                    }
                }
                return;
            }
        }
    }
}
