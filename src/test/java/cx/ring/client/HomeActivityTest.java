/*
 * Drives the phone HomeActivity end to end through the real Application and the daemon's Java API.
 * The scenarios are the launch, the conversation list, opening and closing a conversation, the
 * account selector, search, view intents, the about page, pending requests, the notification
 * permission and the two-pane layout. The static helpers are shared: other test classes call flush
 * and connect too. flush must follow each daemon call or UI action, because the daemon's events
 * are first handled on the app's executor and only then post to the main looper. print writes the
 * visible view tree to standard output for reading the test log.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cx.ring.application.ApplicationHolder;
import cx.ring.application.JamiApplicationFirebase;
import cx.ring.R;
import cx.ring.account.AccountWizardActivity;

import unnamed.DaemonTestSupport;
import unnamed.AccountService;
import unnamed.AppLog;
import unnamed.ContactAccount;
import unnamed.ConversationListAdapter;
import unnamed.DeviceAccount;
import unnamed.MessageUris;

/** The start: the manifest's Application, then its launcher Activity; prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The daemon stand-in outlives a test's app: start each test from an empty daemon, as a new process would. */
    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    /** Waits for the work the daemon's events queued on the app's daemon thread, then for the main thread. */
    public static void flush() {
        // Each round waits until an empty task has run on the executor, then runs the main looper
        // until idle. Five rounds cover work that passes back and forth between the two threads,
        // and a longer chain would still be pending when flush returns.
        try {
            for (int i = 0; i < 5; i++) {
                ApplicationHolder.instance.mExecutor.submit(() -> { }).get();
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            // Checked failures from get() become an AssertionError, so callers need not declare
            // them and the test still fails.
            throw new AssertionError(e);
        }
    }

    /** alice adds bob and bob accepts: alice's one-to-one conversation with bob; alice is the current account. */
    public static ContactAccount connect(AccountService service, String alice, String bob) {
        // The request lands in bob's account, and alice's side holds the conversation from then
        // on.
        service.addContact(alice, service.getAccount(bob).getUsername(), false);
        flush();
        // connect assumes bob has exactly this one request, because with several, the one returned
        // depends on the map's order.
        ContactAccount uri = service.getAccount(bob).requests.values().iterator().next().conversationUri;
        // bob accepts the request's conversation, and that same object is returned for use from
        // alice's side.
        service.acceptRequest(uri, bob);
        flush();
        return uri;
    }

    @Test
    public void listShowsTheConversationsATapOpensOneAndBackReturns() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        ContactAccount uri = connect(service, alice, bob);
        // The sent message becomes the conversation's last item, which the row's conv_last_item
        // shows.
        JamiService.sendMessage(alice, uri.getRawRingId(), "hello bob", "", 0);
        flush();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        assertTrue(AppLog.mLogService != null);
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        assertEquals(1, list.getAdapter().getItemCount());
        // The list gets no child views until it is measured and laid out, and the flush then lets
        // their binding finish.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        flush();
        View row = list.getChildAt(0);
        print(row, "");
        assertEquals("hello bob", ((TextView) row.findViewById(R.id.conv_last_item)).getText().toString());

        // Tapping the row puts the conversation fragment, held as presenter, into
        // R.id.conversation and hides the home list.
        row.performClick();
        flush();
        assertSame(activity.presenter, activity.getSupportFragmentManager().findFragmentById(R.id.conversation));
        assertEquals(uri.getUri(), activity.presenter.requireArguments().getString("cx.ring.conversationUri"));
        assertEquals(alice, activity.presenter.requireArguments().getString("cx.ring.accountId"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.conversation).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.home_fragment).getVisibility());

        // Back closes the open conversation, clears presenter and shows the list again, without
        // finishing the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        flush();
        assertNull(activity.presenter);
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.conversation));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_fragment).getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launcherComesUpUnderTheApplication() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), ApplicationHolder.instance);
        assertEquals(JamiApplicationFirebase.class, ApplicationHolder.instance.getClass());
        assertFalse(activity.isFinishing());
        // The action bar title is compared with a fixed string, so the test follows the app's
        // name.
        assertEquals("Messenger", activity.getSupportActionBar().getTitle().toString());
        print(activity.getWindow().getDecorView(), "");
    }

    @Test
    public void accountSelectorChangesTheCurrentAccountAndItsListAndItsLastRowOpensTheWizard() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        // Only alice gets a conversation, so switching to bob must empty the list.
        service.startConversation(alice);
        flush();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        Spinner selector = activity.findViewById(R.id.account_spinner);
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        // Three entries are the two accounts plus the last row, which opens the wizard.
        assertEquals(3, selector.getAdapter().getCount());
        assertEquals(alice, ((DeviceAccount) selector.getSelectedItem()).accountId);
        assertEquals(1, list.getAdapter().getItemCount());
        // The profile's display name replaces the label on the selected entry.
        JamiService.updateProfile(alice, "Alice", "", "", "", 0);
        flush();
        assertEquals("Alice", ((TextView) selector.getSelectedView().findViewById(R.id.reg_status)).getText().toString());

        selector.setSelection(1);
        flush();
        assertEquals(bob, service.getCurrentAccount().accountId);
        assertEquals(0, list.getAdapter().getItemCount());

        // Choosing the last row starts the wizard but leaves bob selected, so it never becomes a
        // current account.
        selector.setSelection(2);
        flush();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountWizardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(bob, ((DeviceAccount) selector.getSelectedItem()).accountId);
    }

    @Test
    public void searchFindsAContactByRegisteredNameAndById() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        // bobId is the raw id, used to search without the name.
        String bobId = service.getAccount(bob).getUsername();
        JamiService.registerName(bob, "bobby", "", "");
        flush();

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        EditText query = activity.findViewById(R.id.search_query);
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        ConversationListAdapter adapter = (ConversationListAdapter) list.getAdapter();

        query.setText("bobby");
        flush();
        // One match gives two items, with the match at index 1.
        assertEquals(2, adapter.getItemCount());
        assertEquals("jami:" + bobId, adapter.model.getItem(1).uri.getUri());

        query.setText("nobody-here");
        flush();
        // With no match the count is 0, so the index-0 item appears only alongside results.
        assertEquals(0, adapter.getItemCount());

        // A search by raw id resolves to the same "jami:" URI as the search by name.
        query.setText(bobId);
        flush();
        assertEquals("jami:" + bobId, adapter.model.getItem(1).uri.getUri());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        flush();
        // Tapping the result opens a conversation keyed by the contact's URI on alice's account,
        // which is current because it was added first.
        list.getChildAt(1).performClick();
        flush();
        assertEquals("jami:" + bobId, activity.presenter.requireArguments().getString("cx.ring.conversationUri"));
        assertEquals(alice, activity.presenter.requireArguments().getString("cx.ring.accountId"));
    }

    @Test
    public void aSearchResultShowsThePresenceOfItsContact() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        JamiService.registerName(bob, "bobby", "", "");
        flush();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        ((EditText) activity.findViewById(R.id.search_query)).setText("bobby");
        flush();
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        flush();
        // The second flush lets presence work started by binding the row finish before the avatar
        // is read.
        flush();

        unnamed.AvatarDrawable avatar = (unnamed.AvatarDrawable) ((android.widget.ImageView) list.getChildAt(1).findViewById(R.id.photo)).getDrawable();
        assertEquals(unnamed.Options.CONNECTED, avatar.status);
    }

    @Test
    public void viewIntentOpensTheNamedConversationAndHandsItTheIntent() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String group = service.startConversation(alice);
        flush();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();

        // The URI is BASE_URI followed by the account id and then the conversation id. The flags
        // are those a re-launch of the top activity carries, and the extra only lets the test
        // check that the same intent reaches the conversation.
        Intent view = new Intent(Intent.ACTION_VIEW, MessageUris.BASE_URI.buildUpon().appendEncodedPath(alice).appendEncodedPath(group).build(),
                activity, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("showMap", true);
        // The test calls onNewIntent directly, as for an activity already on top, rather than
        // starting a new one.
        activity.onNewIntent(view);
        flush();

        // The conversation is addressed as "swarm:" plus the id that startConversation returned.
        assertEquals("swarm:" + group, activity.presenter.requireArguments().getString("cx.ring.conversationUri"));
        assertEquals(alice, activity.presenter.requireArguments().getString("cx.ring.accountId"));
        assertSame(view, activity.presenter.intent);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.conversation).getVisibility());
    }

    @Test
    public void aboutOpensFromTheMenuAndItsLinksOpen() {
        JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.menu_about);
        flush();
        // The first link opens a VIEW intent on the URL from the string resource about_link_1.
        activity.findViewById(R.id.about_link_1).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(activity.getString(R.string.about_link_1), next.getDataString());
        // Back leaves the about page and puts the search fragment back in home_fragment.
        activity.getOnBackPressedDispatcher().onBackPressed();
        flush();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment) instanceof unnamed.SearchFragment);
    }

    @Test
    public void pendingRequestsShowAndOpenTheirConversation() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        // bob is created first so the home shows bob's account, which is the one holding alice's
        // request, as the final assertion confirms.
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        service.addContact(alice, service.getAccount(bob).getUsername(), false);
        flush();
        ContactAccount uri = service.getAccount(bob).requests.values().iterator().next().conversationUri;

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();
        TextView requests = activity.findViewById(R.id.pending_requests);
        assertEquals(View.VISIBLE, requests.getVisibility());
        // The pending line names the requester by its raw username, since no name is registered
        // here.
        assertTrue(requests.getText().toString().contains(service.getAccount(alice).getUsername()));

        // Tapping the line opens the request's conversation on bob's account.
        requests.performClick();
        flush();
        assertEquals(uri.getUri(), activity.presenter.requireArguments().getString("cx.ring.conversationUri"));
        assertEquals(bob, activity.presenter.requireArguments().getString("cx.ring.accountId"));
    }

    @Test
    public void notificationPermissionDialogAsksAndARefusalOffersTheAppSettings() {
        JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The permission explanation dialog is up right after launch, with no user action.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A positive answer requests POST_NOTIFICATIONS, and the test feeds back a denial by hand.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("android.permission.POST_NOTIFICATIONS", activity.deniedPermission);

        // The denial opens a second dialog whose neutral button starts the system's details page
        // for this package.
        AlertDialog denied = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(denied != ask);
        denied.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", next.getAction());
        assertEquals("package:" + activity.getPackageName(), next.getDataString());
    }

    @Test
    @Config(qualifiers = "w900dp-h600dp")
    public void aWideScreenShowsTheListBesideTheConversation() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String group = service.startConversation(alice);
        flush();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        flush();

        // The conversation is opened by a "swarm:" ContactAccount built from the id that
        // startConversation returned.
        activity.startConversation(new ContactAccount("swarm:", group), alice);
        flush();
        // One second of looper time lets delayed layout work finish before the bounds are read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View list = activity.findViewById(R.id.home_fragment);
        View conversation = activity.findViewById(R.id.conversation);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.VISIBLE, conversation.getVisibility());
        // The panes touch, since the conversation starts at the list's right edge, and the
        // conversation is the wider of the two.
        assertEquals(list.getRight(), conversation.getLeft());
        assertTrue(list.getWidth() > 0 && conversation.getWidth() > list.getWidth());
    }

    @Test
    public void withNoAccountTheWizardOpens() {
        // With no account in the daemon, launching starts the account wizard.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountWizardActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Prints the visible views, with their texts, as the screen shows them. */
    static void print(View view, String indent) {
        // Both INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews and their subclasses, such as buttons and edit fields, print their text,
        // in quotes.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
