/*
 * The screen of one conversation. Its arguments name it: "cx.ring.conversationUri" (the
 * conversation's address) and "cx.ring.accountId" (the account it belongs to).
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ConversationFragment extends Fragment {
    public static final String KEY_CONVERSATION_URI = "cx.ring.conversationUri";
    public static final String KEY_ACCOUNT_ID = "cx.ring.accountId";

    /** The conversation's address from the arguments; null when not given. */
    public String getConversationUri() {
        Bundle args = getArguments();
        return args != null ? args.getString(KEY_CONVERSATION_URI) : null;
    }

    /** The account id from the arguments; null when not given. */
    public String getAccountId() {
        Bundle args = getArguments();
        return args != null ? args.getString(KEY_ACCOUNT_ID) : null;
    }
}
