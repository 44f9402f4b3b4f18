/*
 * Click listener of the conversation details header holding two objects; kind picks the action.
 * 1 - the avatar of a one-to-one conversation (first, the ConversationModel; second,
 *     ConversationDetailsActivity) opens the conversation.
 * 2 - the audio call button of a group (first, the activity; second, the ConversationModel)
 *     calls the whole group.
 * 3 - the video call button of a group, the same with video.
 */
package unnamed;

import android.content.Context;
import android.view.View;


public final class ConversationHeaderClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final byte kind;

    public ConversationHeaderClickListener(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                ConversationModel conversation = (ConversationModel) first;
                Context context = (Context) second;
                new ConversationPath(conversation.accountId, conversation.uri).open(context);
                return;
            }
            default:
                CallButtonListener.startCall((Context) first, (ConversationModel) second, null, kind == 3);
        }
    }
}
