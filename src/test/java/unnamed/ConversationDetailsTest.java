/*
 * Drives conversation requests, the conversation details screen and group creation through the
 * real activities, over a restarted daemon with local accounts. setUp restarts the daemon, creates
 * alice and bob, opens HomeActivity and waits until alice is the current account. Every step that
 * depends on daemon events goes through waitFor, which hands its condition to DaemonTestSupport.
 * details opens a conversation from home and then its details screen from the conversation menu,
 * while pick selects contacts in the group picker and creates the group. The tests mix these steps
 * with direct AccountService and JamiService calls and check both the views and the daemon's
 * stored state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.client.ConversationActivity;
import cx.ring.client.ConversationDetailsActivity;
import cx.ring.client.HomeActivity;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

/** Requests, the conversation details screen and groups, between local accounts, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class ConversationDetailsTest {
    private ApplicationHolder app;
    private AccountService service;
    private String alice;
    private String bob;
    private HomeActivity home;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        // Stopping and then starting the daemon begins each test from a fresh daemon state.
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = DaemonTestSupport.newAccount("bob-phone");
        waitFor(() -> service.getAccount(alice) != null && service.getAccount(bob) != null);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // alice, created first, is expected to become the current account shown by the home
        // screen.
        waitFor(() -> service.getCurrentAccount() != null && alice.equals(service.getCurrentAccount().accountId));
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    private String name(String accountId) {
        // Peer lookups in these tests compare against this username, for example against the raw
        // id of a request's sender in requestFrom.
        return service.getAccount(accountId).getUsername();
    }

    private void waitFor(BooleanSupplier done) {
        DaemonTestSupport.waitFor(app, done);
    }

    /** The conversation that peer's request to alice offers. */
    private ContactAccount requestFrom(String peer) {
        // Returns null when no request from that peer has arrived yet.
        for (ConversationRequest request : service.getAccount(alice).requests.values()) {
            if (request.from.getRawRingId().equals(name(peer))) return request.conversationUri;
        }
        return null;
    }

    /** The details screen of alice's conversation, opened from its conversation screen's menu. */
    private ConversationDetailsActivity details(ContactAccount uri) {
        // Opening the path makes home start the conversation screen, and that recorded intent
        // builds the screen on the next line.
        new ConversationPath(alice, uri).open(home);
        ConversationActivity screen = Robolectric.buildActivity(ConversationActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ExportPresenter presenter = (ExportPresenter) screen.getSupportFragmentManager().findFragmentByTag(ExportPresenter.TAG);
        // Idling lets the presenter finish setting up before its menu item is selected.
        shadowOf(Looper.getMainLooper()).idle();
        presenter.onOptionsItemSelected(new RoboMenuItem(R.id.conversation_action_details));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // The details item must start ConversationDetailsActivity, and the same intent then builds
        // it.
        assertEquals(ConversationDetailsActivity.class.getName(), intent.getComponent().getClassName());
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return details;
    }

    @Test
    public void requestsAreAcceptedDeclinedAndBlocked() {
        String carol = DaemonTestSupport.newAccount("carol-phone");
        String dave = DaemonTestSupport.newAccount("dave-phone");
        waitFor(() -> service.getAccount(carol) != null && service.getAccount(dave) != null);
        // Each peer adds alice as a contact, which sends alice one request per peer, three in all.
        for (String peer : new String[] {bob, carol, dave}) {
            service.addContact(peer, name(alice), false);
        }
        DeviceAccount account = service.getAccount(alice);
        waitFor(() -> account.requests.size() == 3);
        // Pending requests make their banner visible on the home screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.pending_requests).getVisibility());

        // Each request's conversation stands in mode Request, with its sender.
        ContactAccount fromBob = requestFrom(bob);
        ConversationModel offered = account.getSwarm(fromBob.getRawRingId());
        assertTrue(offered.isRequest());
        // A request from a contact offers a one-to-one conversation whose contact is the sender.
        assertEquals(ConversationMode.OneToOne, offered.requestMode);
        assertEquals(name(bob), offered.getContact().uri.getRawRingId());

        // Accepted: alice joins and the request is gone.
        app.mConversationManager.discardRequest(offered);
        // Acceptance is complete once the swarm's mode becomes OneToOne. By then the request is
        // gone and the daemon lists the conversation for alice.
        waitFor(() -> account.getSwarm(fromBob.getRawRingId()).mode.getValue() == ConversationMode.OneToOne);
        assertFalse(account.requests.containsKey(fromBob.getUri()));
        assertTrue(JamiService.getConversations(alice).contains(fromBob.getRawRingId()));

        // Declined: request and conversation are gone.
        ContactAccount fromCarol = requestFrom(carol);
        // Declining takes the request's conversation URI and alice's account id.
        app.mConversationManager.declineRequest(fromCarol, alice);
        waitFor(() -> account.getSwarm(fromCarol.getRawRingId()) == null);
        assertFalse(account.requests.containsKey(fromCarol.getUri()));

        // Blocked from the request's details screen: dave's invitations no longer arrive.
        ContactAccount fromDave = requestFrom(dave);
        ConversationDetailsActivity screen = details(fromDave);
        // No call is offered to a conversation with a pending request.
        assertEquals(View.GONE, screen.findViewById(R.id.conversation_details_actions).getVisibility());
        TextView block = screen.findViewById(R.id.details_option_block);
        assertEquals(View.VISIBLE, block.getVisibility());
        // Blocking removes the conversation and marks dave as a banned contact.
        block.performClick();
        waitFor(() -> account.getSwarm(fromDave.getRawRingId()) == null);
        assertTrue(service.getAccount(alice).getContact(new ContactAccount(null, name(dave))).isBanned());
        // dave then starts a new group and invites alice. Because dave is banned, alice gets
        // neither a request nor a swarm for it.
        String group = JamiService.startConversation(dave);
        JamiService.addConversationMember(dave, group, name(alice));
        waitFor(() -> true);
        assertTrue(account.requests.isEmpty());
        assertNull(account.getSwarm(group));
    }

    @Test
    public void detailsScreenShowsMembersAndSetsColorSymbolMuteAndPhoto() throws Exception {
        // alice starts the group and invites bob. bob accepts once the request reaches him, and
        // the wait ends when the swarm lists two members.
        String group = JamiService.startConversation(alice);
        JamiService.addConversationMember(alice, group, name(bob));
        ContactAccount uri = new ContactAccount("swarm:", group);
        waitFor(() -> service.getAccount(bob).requests.containsKey(uri.getUri()));
        service.acceptRequest(uri, bob);
        ConversationModel conversation = service.getAccount(alice).getSwarm(group);
        waitFor(() -> conversation.contactsSubject.getValue() != null && ((java.util.Collection<?>) conversation.contactsSubject.getValue()).size() == 2);

        ConversationDetailsActivity screen = details(uri);
        // Two members, a group type and a visible add-member row are expected.
        assertEquals("2", ((TextView) screen.findViewById(R.id.details_members_count)).getText().toString());
        assertEquals(screen.getString(R.string.details_type_group), ((TextView) screen.findViewById(R.id.details_type)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.conversation_details_add_member).getVisibility());

        screen.findViewById(R.id.details_color_row).performClick();
        AlertDialog colors = ShadowAlertDialog.getLatestAlertDialog();
        // Picking the first colour stores a colour string beginning with # in the conversation
        // preferences.
        shadowOf(colors).clickOnItem(0);
        screen.findViewById(R.id.details_symbol_row).performClick();
        AlertDialog symbol = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(symbol).getView()).setText("★");
        // The symbol is saved only through the dialog's positive button. The wait ends when the
        // screen shows it, and the daemon must hold it as well.
        symbol.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "★".equals(((TextView) screen.findViewById(R.id.details_symbol_text)).getText().toString()));
        assertEquals("★", JamiService.getConversationPreferences(alice, group).get("symbol"));
        assertTrue(JamiService.getConversationPreferences(alice, group).get("color").startsWith("#"));

        android.widget.CompoundButton notifications = screen.findViewById(R.id.details_notification_switch);
        // Notifications start on; one tap stores ignoreNotifications as true and unchecks the
        // switch.
        assertTrue(notifications.isChecked());
        notifications.performClick();
        waitFor(() -> "true".equals(JamiService.getConversationPreferences(alice, group).get("ignoreNotifications")));
        assertFalse(notifications.isChecked());

        // A photo taken with the camera (the avatar's photo dialog, once the camera is allowed) becomes the conversation's avatar in the daemon.
        screen.findViewById(R.id.conversation_details_avatar).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView().findViewById(R.id.profile_camera).performClick();
        assertEquals(ConversationDetailsActivity.REQUEST_PERMISSION_CAMERA, shadowOf(screen).getLastRequestedPermission().requestCode);
        // The grant result 0 is PackageManager.PERMISSION_GRANTED, which lets the screen start the
        // camera for a result.
        screen.onRequestPermissionsResult(ConversationDetailsActivity.REQUEST_PERMISSION_CAMERA, new String[] {android.Manifest.permission.CAMERA}, new int[] {0});
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // The returned 4 by 4 bitmap under data becomes the avatar in the daemon's conversation
        // info, and bob's copy of the swarm later receives it.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertFalse(JamiService.conversationInfos(alice, group).get("avatar").isEmpty());
        waitFor(() -> service.getAccount(bob).getSwarm(group).profile.avatar != null);

        // The members row lists the members with their roles; a tap on one opens its details.
        screen.findViewById(R.id.details_members_row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView members = screen.findViewById(R.id.details_list);
        // Exact measure specs give the RecyclerView a size, so it creates rows that can be read.
        members.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        members.layout(0, 0, 480, 2000);
        // Rows are keyed by the name in text1, so each member is found whatever the row order.
        java.util.Map<String, View> rows = new java.util.HashMap<>();
        for (int i = 0; i < members.getChildCount(); i++) {
            rows.put(((TextView) members.getChildAt(i).findViewById(android.R.id.text1)).getText().toString(), members.getChildAt(i));
        }
        assertEquals(2, rows.size());
        // alice, who started the group, is Administrator and bob is Member.
        assertEquals("Administrator", ((TextView) rows.get(name(alice)).findViewById(android.R.id.text2)).getText().toString());
        assertEquals("Member", ((TextView) rows.get(name(bob)).findViewById(android.R.id.text2)).getText().toString());
        rows.get(name(bob)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ContactDetailsDialog member = (ContactDetailsDialog) screen.getSupportFragmentManager().findFragmentByTag(ContactDetailsDialog.TAG);
        // The dialog receives bob's jami: URI as its contact id.
        assertEquals("jami:" + name(bob), member.requireArguments().getString(ContactDetailsDialog.KEY_CONTACT_ID));

        // Removed from the home list's menu (a long press on its row): the daemon drops it too.
        SearchFragment list = (SearchFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_fragment);
        // The choice dialog for this conversation is built with code 0, and the item at position 1
        // is clicked. The test then expects the conversation to leave both the service and the
        // daemon.
        new HomeActionHandler(list, (byte) 0).showChoiceDialog(conversation);
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        menu.getListView().performItemClick(null, 1, 1);
        waitFor(() -> service.getAccount(alice).getSwarm(group) == null);
        assertFalse(JamiService.getConversations(alice).contains(group));
    }

    @Test
    public void theGroupPickerFindsAContactByTheNameItShows() {
        // Registering the name bob makes alice's contact show it, so the wait ends when the
        // contact's username is bob.
        JamiService.registerName(bob, "bob", "", "secret");
        service.addContact(alice, name(bob), false);
        waitFor(() -> "bob".equals(service.getAccount(alice).getContact(new ContactAccount(null, name(bob))).username));
        home.findViewById(R.id.new_group).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker opened by new_group is found by the tag on0.
        ContactPickerFragment picker = (ContactPickerFragment) home.getSupportFragmentManager().findFragmentByTag("on0");
        ((EditText) picker.requireView().findViewById(R.id.picker_search)).setText("bo");
        // The partial text bo matches exactly one contact, by the name the picker shows.
        assertEquals(1, picker.adapter.getItemCount());
    }

    /** The picker that the click opened: its contacts with these names are picked, then created. */
    private void pick(androidx.fragment.app.FragmentManager manager, String... peers) {
        shadowOf(Looper.getMainLooper()).idle();
        ContactPickerFragment picker = (ContactPickerFragment) manager.findFragmentByTag("on0");
        androidx.recyclerview.widget.RecyclerView list = picker.requireView().findViewById(R.id.picker_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // Rows are matched on their shown text, which must equal the peer's username. A peer
        // without a matching row leaves the selection short and fails the count check.
        for (String peer : peers) {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView row = (TextView) list.getChildAt(i);
                if (row.getText().toString().equals(name(peer))) row.performClick();
            }
        }
        assertEquals(peers.length, picker.selected.size());
        // Create runs only after the selection is complete, and idling lets its result be handled.
        picker.requireView().findViewById(R.id.picker_create).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aGroupIsCreatedFromTheHomeSearchAndGetsMembersFromItsDetails() {
        String carol = DaemonTestSupport.newAccount("carol-phone");
        String dave = DaemonTestSupport.newAccount("dave-phone");
        waitFor(() -> service.getAccount(carol) != null && service.getAccount(dave) != null);
        for (String peer : new String[] {bob, carol, dave}) {
            // alice adds all three peers, so each can appear in the picker.
            service.addContact(alice, name(peer), false);
        }
        waitFor(() -> service.getAccount(alice).contacts.size() >= 3);

        home.findViewById(R.id.new_group).performClick();
        pick(home.getSupportFragmentManager(), bob, carol);
        // Creating the group ends with home opening the new conversation, and the last segment of
        // that intent's data URI names the group.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        String group = new ContactAccount(null, opened.getData().getLastPathSegment()).getRawRingId();
        ContactAccount uri = new ContactAccount("swarm:", group);
        waitFor(() -> service.getAccount(bob).requests.containsKey(uri.getUri()) && service.getAccount(carol).requests.containsKey(uri.getUri()));
        // A group made from the picker sends its requests in InvitesOnly mode.
        assertEquals(ConversationMode.InvitesOnly, service.getAccount(bob).getSwarm(group).requestMode);
        service.acceptRequest(uri, bob);
        // bob has joined once his swarm is InvitesOnly and alice's swarm lists him as a member.
        waitFor(() -> service.getAccount(bob).getSwarm(group).mode.getValue() == ConversationMode.InvitesOnly
                && service.getAccount(alice).getSwarm(group).findContact(new ContactAccount(null, name(bob))) != null);

        ConversationDetailsActivity screen = details(uri);
        screen.findViewById(R.id.conversation_details_add_member).performClick();
        // Adding dave through the details screen's picker sends him a request for the same group.
        pick(screen.getSupportFragmentManager(), dave);
        waitFor(() -> service.getAccount(dave).requests.containsKey(uri.getUri()));
        // The action bar's up button leaves the details.
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
