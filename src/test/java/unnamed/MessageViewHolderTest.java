/*
 * Checks which child views MessageViewHolder binds for each MessageType. Instead of an inflated
 * layout it uses a bare FrameLayout whose children carry the resource ids the holder looks up.
 * Each test adds only the views it needs, so a null field means the holder left that view unbound
 * for the given type or found no view with its id.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cx.ring.R;
import cx.ring.views.AvatarView;
import cx.ring.views.MessageBubble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageViewHolderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets the id before adding, so a lookup on the parent finds the child; the child is returned
     * typed so it can be used in assertSame.
     */
    private <T extends View> T add(FrameLayout parent, T child, int id) {
        child.setId(id);
        parent.addView(child);
        return child;
    }

    @Test
    public void textMessageRowFindsItsViews() {
        FrameLayout row = new FrameLayout(context);
        TextView join = add(row, new TextView(context), R.id.join_layout);
        MessageBubble bubble = add(row, new MessageBubble(context), R.id.base_bubble);
        TextView body = add(row, new TextView(context), R.id.msg_txt);
        AvatarView avatar = add(row, new AvatarView(context), R.id.avatar);

        // For an incoming text row, the join layout serves as both root and selection view, and
        // the avatar is bound.
        MessageViewHolder incoming = new MessageViewHolder(row, MessageType.INCOMING_TEXT_MESSAGE);
        assertSame(row, incoming.itemView);
        assertSame(bubble, incoming.bubble);
        assertSame(body, incoming.subtitleText);
        assertSame(join, incoming.rootView);
        assertSame(join, incoming.selectionView);
        assertSame(avatar, incoming.avatar);
        assertNotNull(incoming.selectionHelper);

        // Same row with the outgoing type: the avatar view is present yet left unbound, and there
        // is no image view to bind.
        MessageViewHolder outgoing = new MessageViewHolder(row, MessageType.OUTGOING_TEXT_MESSAGE);
        assertNull(outgoing.avatar);
        assertNull(outgoing.image);
    }

    @Test
    public void textRowWithoutJoinLayoutSelectsBubble() {
        FrameLayout row = new FrameLayout(context);
        MessageBubble bubble = add(row, new MessageBubble(context), R.id.base_bubble);
        // Without a join_layout child, the bubble becomes the selection view and rootView stays
        // null.
        MessageViewHolder holder = new MessageViewHolder(row, MessageType.OUTGOING_TEXT_MESSAGE);
        assertSame(bubble, holder.selectionView);
        assertNull(holder.rootView);
    }

    @Test
    public void fileRowUsesBadgeAsRoot() {
        FrameLayout row = new FrameLayout(context);
        View badge = add(row, new android.widget.ImageView(context), R.id.badge);
        // In a file row the badge acts as the root view, while an image row built on the same
        // children does not bind it as its badge.
        MessageViewHolder holder = new MessageViewHolder(row, MessageType.INCOMING_FILE);
        assertSame(badge, holder.rootView);
        assertNull(new MessageViewHolder(row, MessageType.INCOMING_IMAGE).badge);
    }

    @Test(expected = NullPointerException.class)
    public void nullTypeIsRejected() {
        // A null type fails with NullPointerException during construction.
        new MessageViewHolder(new FrameLayout(context), null);
    }
}
