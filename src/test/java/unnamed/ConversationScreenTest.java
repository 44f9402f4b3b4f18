/*
 * Opens the conversation screen through ConversationScreenSupport for alice and bob, two local
 * accounts on one daemon, and acts on it as a user would. It types and taps send, long-presses a
 * bubble and picks from its popup menu, and taps chips and menu items. Rows are found by laying
 * out the message RecyclerView at a fixed size and reading the MessageViewHolders bound to it.
 * What the other account or the daemon does arrives later, so each such check waits with waitFor
 * until the state appears. The tests cover history, editing and deleting, replies, reactions, the
 * home list's last message, link previews, export, shared documents and chat handler plugins.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.List;

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;
import cx.ring.client.ConversationActivity;

import net.valdedor.daemon.JamiService;
import net.valdedor.model.interaction.Interaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** The conversation screen as two local accounts use it, each opening it as ConversationPath.open does. */
@RunWith(RobolectricTestRunner.class)
public class ConversationScreenTest extends ConversationScreenSupport {
    /** The rows the screen shows, laid out. */
    private static List<MessageViewHolder> rows(ExportPresenter screen) {
        // Without a measure and a layout the RecyclerView has no children to read; a 480 by 4000
        // pixel area leaves room for the many rows of these short conversations.
        RecyclerView list = screen.requireView().findViewById(R.id.hist_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<MessageViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add((MessageViewHolder) list.getChildViewHolder(list.getChildAt(i)));
        }
        return rows;
    }

    private static MessageViewHolder row(ExportPresenter screen, String text) {
        // Uses the same 4000-pixel height as rows, so both helpers see the same bound rows.
        return row(screen, text, 4000);
    }

    private void send(ExportPresenter screen, String text) {
        ((EditText) screen.requireView().findViewById(R.id.msg_input_txt)).setText(text);
        // The send button takes the text set in the input field on the line above.
        screen.requireView().findViewById(R.id.msg_send).performClick();
    }

    /** A long press on the row, then the action picked in its menu. */
    private static void act(MessageViewHolder row, int action) {
        // A long press on the bubble opens a PopupMenu; the shadow gives the newest one, and its
        // listener is called with the item whose id is action, as a tap on that item would do.
        row.bubble.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(action));
    }

    @Test
    public void historyIsShownAndWhatIsSentReachesThePeer() {
        // bob sends before the screen opens, and waitFor holds until alice's side has the message,
        // so the screen starts with existing history.
        service.sendConversationMessage(0, uri, bob, "hello alice", null);
        waitFor(() -> "hello alice".equals(conversation(alice).lastEvent.getBody()));

        ExportPresenter screen = open(alice);
        MessageViewHolder received = row(screen, "hello alice");
        assertNotNull(received);
        assertEquals(MessageType.INCOMING_TEXT_MESSAGE, received.type);
        // bob's joining shows as an event of the conversation.
        boolean joined = false;
        for (MessageViewHolder row : rows(screen)) {
            // The join shows as a TIMESTAMP row whose text ends with " joined".
            joined |= row.type == MessageType.TIMESTAMP && row.timestampText.getText().toString().endsWith(" joined");
        }
        assertTrue(joined);

        send(screen, "hi bob");
        // Sent after "hi bob", so if it went out it would have become alice's last event.
        send(screen, "   ");
        waitFor(() -> row(screen, "hi bob") != null);
        assertEquals("hi bob", conversation(bob).lastEvent.getBody());
        assertTrue(conversation(bob).lastEvent.isIncoming);
        // The blank text was not sent.
        assertEquals("hi bob", conversation(alice).lastEvent.getBody());
        // alice's own message shows as an outgoing row.
        assertEquals(MessageType.OUTGOING_TEXT_MESSAGE, row(screen, "hi bob").type);
    }

    @Test
    public void editedAndDeletedMessagesChangeOnBothSidesAndTheOpenPeerMarksThemSeen() {
        ExportPresenter aliceScreen = open(alice);
        send(aliceScreen, "see you at 5");
        send(aliceScreen, "wrong chat");
        waitFor(() -> row(aliceScreen, "wrong chat") != null);

        // Picking edit puts the old text into the input, and the next send replaces that message
        // rather than adding a new one.
        act(row(aliceScreen, "see you at 5"), R.id.conv_msg_edit);
        assertEquals("see you at 5", ((EditText) aliceScreen.requireView().findViewById(R.id.msg_input_txt)).getText().toString());
        send(aliceScreen, "see you at 6");
        // Deleting leaves a row reading "Message deleted" in place of the text.
        act(row(aliceScreen, "wrong chat"), R.id.conv_msg_delete);
        waitFor(() -> row(aliceScreen, "see you at 6") != null && row(aliceScreen, "Message deleted") != null);
        // The newest event after the edit and the delete; its id is used to see when bob has read
        // it.
        Interaction last = conversation(alice).lastEvent;

        ExportPresenter bobScreen = open(bob);
        waitFor(() -> row(bobScreen, "see you at 6") != null && row(bobScreen, "Message deleted") != null);
        // Opening bob's screen marks alice's messages as read on his side, and that comes back to
        // alice as a displayed status.
        waitFor(() -> conversation(bob).getMessage(last.messageId).isRead());
        // The status shows on the row of the newest event, here the deleted message, and is hidden
        // on the edited older message.
        waitFor(() -> row(aliceScreen, "Message deleted").status.getVisibility() == View.VISIBLE);
        assertEquals(MessageStatus.DISPLAYED, row(aliceScreen, "Message deleted").status.status);
        assertEquals(View.GONE, row(aliceScreen, "see you at 6").status.getVisibility());
        // The open screen sets the visible flag of bob's conversation.
        assertTrue(conversation(bob).visible);
    }

    @Test
    public void aReplyShowsTheMessageItAnswers() {
        service.sendConversationMessage(0, uri, alice, "lunch?", null);
        waitFor(() -> conversation(bob).lastEvent != null && "lunch?".equals(conversation(bob).lastEvent.getBody()));
        ExportPresenter bobScreen = open(bob);

        // Reply marks "lunch?" as the message that the next send answers.
        act(row(bobScreen, "lunch?"), R.id.conv_msg_reply);
        send(bobScreen, "yes");
        waitFor(() -> row(bobScreen, "yes") != null);

        ExportPresenter aliceScreen = open(alice);
        MessageViewHolder reply = row(aliceScreen, "yes");
        // On alice's side the reply carries a quote of the message it answers, and the footer
        // reads "You" because that message is hers.
        assertEquals(View.VISIBLE, reply.quoteLayout.getVisibility());
        assertEquals("lunch?", reply.quoteText.getText().toString());
        assertEquals("You", reply.footerText.getText().toString());
        // Her own quote's white text on the tint of the conversation's colour, none chosen: it reads.
        assertNotEquals(reply.quoteText.getCurrentTextColor(), aliceScreen.adapter.conversationColor);
        // The quoted message itself shows no quote.
        assertEquals(View.GONE, row(aliceScreen, "lunch?").quoteLayout.getVisibility());
    }

    @Test
    public void aReactionIsShownOnBothSidesUntilTakenBack() {
        service.sendConversationMessage(0, uri, alice, "new job!", null);
        waitFor(() -> conversation(bob).lastEvent != null && "new job!".equals(conversation(bob).lastEvent.getBody()));
        ExportPresenter aliceScreen = open(alice);
        ExportPresenter bobScreen = open(bob);

        // The react action opens the picker as a PopupWindow; its first child holds the row of
        // reaction chips.
        act(row(bobScreen, "new job!"), R.id.conv_msg_react);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout content = (LinearLayout) popup.getContentView();
        ((LinearLayout) content.getChildAt(0)).getChildAt(0).findViewById(R.id.chip).performClick();
        // The first chip stands for REACTIONS[0]; alice's row shows it in its info text once the
        // reaction reaches her.
        waitFor(() -> row(aliceScreen, "new job!").infoText.getVisibility() == View.VISIBLE);
        assertEquals(ExportPresenter.REACTIONS[0], row(aliceScreen, "new job!").infoText.getText().toString());
        waitFor(() -> row(bobScreen, "new job!").infoText.getVisibility() == View.VISIBLE);
        // Picking a reaction closes the picker.
        assertTrue(!popup.isShowing());

        // The picker shows bob's own reaction checked, and under his name in the reactions by author.
        act(row(bobScreen, "new job!"), R.id.conv_msg_react);
        // Idling the main looper lets the reopened picker bind its chips before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout again = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // bob's reaction, the first chip, is checked and the second is not.
        assertTrue(((Chip) ((LinearLayout) again.getChildAt(0)).getChildAt(0).findViewById(R.id.chip)).isChecked());
        assertTrue(!((Chip) ((LinearLayout) again.getChildAt(0)).getChildAt(1).findViewById(R.id.chip)).isChecked());
        // The picker's second child is a ListView of reactions grouped by author; bob is the only
        // author here, so it has one group.
        ListView authors = (ListView) again.getChildAt(1);
        assertEquals(1, authors.getAdapter().getCount());
        View group = authors.getAdapter().getView(0, null, authors);
        assertTrue(((TextView) group.findViewById(R.id.group_title)).getText().toString().endsWith(service.getAccount(bob).getUsername()));
        RecyclerView own = group.findViewById(R.id.group_list);
        // The group's own RecyclerView needs a measure and a layout before it has a child to tap.
        own.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        own.layout(0, 0, 480, 200);
        // A tap on it there takes it back.
        own.getChildAt(0).findViewById(R.id.chip).performClick();
        // Once no reaction is left, both sides hide the info text again.
        waitFor(() -> row(aliceScreen, "new job!").infoText.getVisibility() == View.GONE
                && row(bobScreen, "new job!").infoText.getVisibility() == View.GONE);
    }

    @Test
    public void aHomeRowShowsTheLastMessageWhenTheNewestCommitsAreAnEditAndAReaction() {
        service.sendConversationMessage(0, uri, alice, "new job", null);
        waitFor(() -> conversation(bob).lastEvent != null && "new job".equals(conversation(bob).lastEvent.getBody()));
        String id = conversation(alice).lastEvent.messageId;
        // Messages of type 1 from alice and type 2 from bob, each pointing at the first message's
        // id, make the newest commits an edit and a reaction.
        service.sendConversationMessage(1, uri, alice, "new job!", id);
        service.sendConversationMessage(2, uri, bob, ExportPresenter.REACTIONS[0], id);
        // The app starts again, with alice's account loaded anew: the daemon gives each conversation's newest commits.
        DaemonTestSupport.freshDaemon();
        // The home screen lists the conversations; after the fresh daemon, alice's conversation is
        // its one row.
        cx.ring.client.HomeActivity home = Robolectric.buildActivity(cx.ring.client.HomeActivity.class).setup().get();
        RecyclerView list = home.findViewById(R.id.conversation_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The row's last-item text passes over the edit and reaction commits and shows the message
        // with its edited text.
        waitFor(() -> "new job!".equals(((TextView) list.getChildAt(0).findViewById(R.id.conv_last_item)).getText().toString()));
    }

    @Test
    public void aLinkShowsItsPagesPreview() throws Exception {
        // Port 0 lets the system pick a free loopback port; the page offers og:title and
        // og:description next to a plain title.
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        byte[] page = ("<html><head><title>Plain</title><meta property=\"og:title\" content=\"Trail map\">"
                + "<meta property=\"og:description\" content=\"Routes around the lake\"></head></html>").getBytes("UTF-8");
        server.createContext("/map", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        try {
            String host = server.getAddress().getAddress().getHostAddress();
            String link = "http://" + host + ":" + server.getAddress().getPort() + "/map";
            ExportPresenter screen = open(alice);
            send(screen, "the trails: " + link);

            waitFor(() -> row(screen, "the trails: " + link) != null
                    && row(screen, "the trails: " + link).attachmentContainer.getVisibility() == View.VISIBLE);
            MessageViewHolder row = row(screen, "the trails: " + link);
            // The preview takes the og: properties over the plain title, and shows the link's host
            // as its extra text.
            assertEquals("Trail map", row.labelText.getText().toString());
            assertEquals("Routes around the lake", row.detailText.getText().toString());
            assertEquals(host, row.extraText.getText().toString());
        } finally {
            // The server is stopped in finally so that a failed wait does not leave it bound.
            server.stop(0);
        }
    }

    @Test
    public void theConversationMenuExportsTheConversation() {
        ExportPresenter screen = open(alice);
        ConversationActivity activity = (ConversationActivity) screen.requireActivity();

        // clickMenuItem returns true when the activity handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.conversation_action_export));

        // Export starts a chooser wrapping a share intent whose text is the conversation's uri.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(uri.getUri(), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The first view of the type under view, depth first; null when none. */
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth first: the view itself is checked before its children, and the children in their
        // order.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The documents dialog that the conversation menu shows, once the daemon listed them. */
    private AlertDialog documents(ExportPresenter screen) {
        // The newest dialog before the click is kept so that waitFor can tell when a new one
        // appears, since the list comes from the daemon later.
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(screen.requireActivity()).clickMenuItem(R.id.conversation_action_documents));
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void aDocumentIsMadeFromTheConversationMenuAndThePeerOpensIt() {
        ExportPresenter screen = open(alice);
        ConversationActivity activity = (ConversationActivity) screen.requireActivity();
        // The positive button of the documents dialog opens a second dialog that asks for the new
        // document's name.
        documents(screen).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        find(ask.getWindow().getDecorView(), EditText.class).setText("Notes");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The editor activity is started only once the daemon has made the document, so the test
        // waits for it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent made = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollabEditorActivity.class.getName(), made.getComponent().getClassName());
        // The new document's id travels as an intent extra and is compared on bob's side.
        String id = made.getStringExtra("cx.ring.collab.DOCUMENT_ID");
        assertEquals("Notes", made.getStringExtra("cx.ring.collab.DOCUMENT_NAME"));

        ExportPresenter peer = open(bob);
        // bob's dialog lists the document by name in its text1 row; tapping that row opens the
        // editor on the same id.
        TextView row = documents(peer).getWindow().getDecorView().findViewById(android.R.id.text1);
        assertEquals("Notes", row.getText().toString());
        row.performClick();
        Intent opened = shadowOf(peer.requireActivity()).getNextStartedActivity();
        assertEquals(id, opened.getStringExtra("cx.ring.collab.DOCUMENT_ID"));
        // Building the editor from the intent checks that it reads the account and the document id
        // out of it, with bob as the account.
        CollabEditorActivity editor = Robolectric.buildActivity(CollabEditorActivity.class, opened).setup().get();
        assertEquals(bob, editor.path.accountId);
        assertEquals(id, editor.documentId);
    }

    @Test
    public void theConversationMenuShowsItsChatHandlers() throws Exception {
        // A plugin directory whose manifest names one chat handler is written into the cache
        // directory, then installed and loaded, so the conversation menu has a handler to show.
        java.io.File plugin = new java.io.File(app.getCacheDir(), "notes");
        plugin.mkdirs();
        java.nio.file.Files.write(new java.io.File(plugin, "manifest.json").toPath(),
                "{\"name\":\"notes\",\"chatHandlers\":[\"Translator\"]}".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(0, JamiService.installPlugin(plugin.getPath(), false));
        JamiService.loadPlugin(JamiService.getInstalledPlugins().get(0));
        ExportPresenter screen = open(alice);
        ConversationActivity activity = (ConversationActivity) screen.requireActivity();

        // The menu item shows ChatHandlerFragment, which is found by its tag once the main looper
        // has idled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.conversation_action_chat_handlers));
        shadowOf(Looper.getMainLooper()).idle();
        ChatHandlerFragment handlers = (ChatHandlerFragment) activity.getSupportFragmentManager().findFragmentByTag(ChatHandlerFragment.TAG);
        RecyclerView list = handlers.requireView().findViewById(R.id.chat_handler_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        ((android.widget.CompoundButton) list.getChildAt(0).findViewById(R.id.plugin_enabled)).setChecked(true);
        // Turning the switch on enables the handler in the daemon for this conversation, so its
        // status list has one entry.
        assertEquals(1, JamiService.getChatHandlerStatus(alice, uri.getRawRingId()).size());

        // A tap on the row turns it off in the daemon and on its switch; the switch turns it on again.
        list.getChildAt(0).performClick();
        // Laid out again so the row shows the change before its switch is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        assertTrue(JamiService.getChatHandlerStatus(alice, uri.getRawRingId()).isEmpty());
        android.widget.CompoundButton enabled = list.getChildAt(0).findViewById(R.id.plugin_enabled);
        assertFalse(enabled.isChecked());
        enabled.setChecked(true);
        assertEquals(1, JamiService.getChatHandlerStatus(alice, uri.getRawRingId()).size());

        // A click on the toolbar closes the fragment, so its tag no longer finds it.
        handlers.requireView().findViewById(R.id.chat_handler_toolbar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(ChatHandlerFragment.TAG));
    }
}
