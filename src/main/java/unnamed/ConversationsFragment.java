/*
 * The screen listing an account's conversations. Its conversation facade is filled in by
 * injection; the pending-request badge (TaggedDelegate apply variant 0) reads it through
 * getConversationFacade, which fails while it is unset.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ConversationsFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(ConversationsFragment.class);

    public ConversationManager conversationFacade;

    public final ConversationManager getConversationFacade() {
        ConversationManager manager = this.conversationFacade;
        if (manager != null) {
            return manager;
        }
        Logger2.throwUninitialized("conversationFacade");
        throw null;
    }
}
