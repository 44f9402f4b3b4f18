/*
 * The views of the conversation details header: the conversation's avatar and title, and the row
 * of actions under them (audio call, video call, add a member).
 */
package unnamed;

import android.view.View;

public final class ConversationDetailsBinding {
    /** An ImageView. */
    public final View avatar;
    /** A TextView: the conversation's title. */
    public final View title;
    /** A LinearLayout holding the action buttons. */
    public final View actions;
    /** An ImageView button that starts an audio call. */
    public final View audioCall;
    /** An ImageView button that starts a video call. */
    public final View videoCall;
    /** An ImageView button that invites a member, shown only for writable groups. */
    public final View addMember;

    public ConversationDetailsBinding(View avatar, View title, View actions, View audioCall, View videoCall, View addMember) {
        this.avatar = avatar;
        this.title = title;
        this.actions = actions;
        this.audioCall = audioCall;
        this.videoCall = videoCall;
        this.addMember = addMember;
    }
}
