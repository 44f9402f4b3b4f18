/*
 * Call buttons of a one-to-one conversation header: first is the ConversationDetailsActivity,
 * second the ConversationModel, third the contact's ContactAccount; kind 0 starts an audio call
 * and kind 1 a video call. startCall is shared with the group call buttons (ConversationHeaderClickListener).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cx.ring.client.CallActivity;

public final class CallButtonListener implements View.OnClickListener {
    /** Extra of the call intent: whether the call starts with video. */
    public static final String KEY_HAS_VIDEO = "HAS_VIDEO";
    /** Extra of the call intent: the address of the contact called, absent for a group call. */
    public static final String KEY_CONTACT = "contact";

    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public CallButtonListener(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    /** Opens the call screen on the conversation; contact is null for a call to the whole group. */
    public static void startCall(Context context, ConversationModel conversation, ContactAccount contact, boolean video) {
        ConversationPath path = new ConversationPath(conversation.accountId, conversation.uri);
        Intent intent = new Intent(Intent.ACTION_CALL, path.toUri(), context, CallActivity.class);
        intent.putExtra(KEY_HAS_VIDEO, video);
        if (contact != null) {
            intent.putExtra(KEY_CONTACT, contact.getUri());
        }
        context.startActivity(intent);
    }

    @Override
    public final void onClick(View view) {
        startCall((Context) first, (ConversationModel) second, (ContactAccount) third, kind == 1);
    }
}
