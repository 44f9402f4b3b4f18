/*
 * The notification switch of the conversation details screen: binding is the screen's SearchBar2,
 * fragment the screen (ConversationDetailsFragment2), path and conversation the conversation
 * shown. A click stores the switch's new state as the conversation's "ignoreNotifications"
 * preference ("true" when the switch is off). Kind 0 is the only kind.
 */
package unnamed;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Collections;

public final class SwitchClickListener implements View.OnClickListener {
    public final SearchBar2 binding;
    public final ConversationDetailsFragment2 fragment;
    public final ConversationPath path;
    public final ConversationModel conversation;
    public final byte kind;

    public SwitchClickListener(SearchBar2 binding, ConversationDetailsFragment2 fragment, ConversationPath path, ConversationModel conversation, byte kind) {
        this.binding = binding;
        this.fragment = fragment;
        this.path = path;
        this.conversation = conversation;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        boolean notify = ((MaterialSwitch) binding.settingSwitch).isChecked();
        fragment.getConversationFacade().setConversationPreferences(path.accountId, conversation.uri,
                Collections.singletonMap("ignoreNotifications", String.valueOf(!notify)));
    }
}
