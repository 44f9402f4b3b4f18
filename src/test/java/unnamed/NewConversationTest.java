/*
 * Drives the home activity under Robolectric with three daemon accounts. It checks that each way
 * of reaching someone who is not yet a contact opens a conversation pane whose first message
 * travels with the contact request: a search, a VIEW intent or a scanned code. setUp creates the
 * accounts, registers a name for bob only, builds the activity and waits until alice is the
 * current account. Each test then opens a pane and calls sendFirstMessage, which accepts the
 * request on the peer's side and waits for the text to arrive there. tearDown stops the daemon
 * after each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.function.BooleanSupplier;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.client.HomeActivity;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** alice starts a conversation with someone who is not her contact yet, from the launcher: by search, by a VIEW of the address, by a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class NewConversationTest {
    private ApplicationHolder app;
    private AccountService service;
    private String alice;
    private String bob;
    private String carol;
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        // Index 0 is taken as alice and setUp later waits for that account to become current, so
        // the order of the names passed here matters.
        String[] accounts = DaemonTestSupport.freshAccounts("alice-phone", "bob-phone", "carol-phone");
        alice = accounts[0];
        bob = accounts[1];
        carol = accounts[2];
        // Only bob gets a registered name, which is what lets the first search find him by "bob"
        // while carol has to be found by her raw id.
        JamiService.registerName(bob, "bob", "", "secret");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // Tests assume they act as alice, so setUp waits until the service reports her account as
        // current; the null check covers the time before any account is current.
        waitFor(() -> service.getCurrentAccount() != null && alice.equals(service.getCurrentAccount().accountId));
    }

    @After
    public void tearDown() {
        app.mDaemonService.stopDaemon();
    }

    private void waitFor(BooleanSupplier done) {
        DaemonTestSupport.waitFor(app, done);
    }

    /**
     * Turns an account id into its username, which the tests use to build peer addresses and to
     * compare with a request's sender.
     */
    private String id(String accountId) {
        return service.getAccount(accountId).getUsername();
    }

    /**
     * alice writes text in the open pane; the peer gets her request, and once accepted, the text
     * in it; alice's pane then shows that conversation.
     */
    private void sendFirstMessage(String peer, String text) {
        // The pane's presenter gets its conversation asynchronously, so the input is filled only
        // once that conversation exists.
        waitFor(() -> home.presenter.presenter.conversation != null);
        ((EditText) home.presenter.requireView().findViewById(R.id.msg_input_txt)).setText(text);
        home.presenter.requireView().findViewById(R.id.msg_send).performClick();
        DeviceAccount account = service.getAccount(peer);
        // The request reaches the peer through the daemon, hence the wait; the first request in
        // the map is taken as the one this message produced.
        waitFor(() -> !account.requests.isEmpty());
        ConversationRequest request = account.requests.values().iterator().next();
        assertEquals(id(alice), request.from.getRawRingId());
        // Sending alone has already put the peer in alice's contacts under the prefixed address,
        // before the peer accepts.
        assertTrue(service.getAccount(alice).contacts.containsKey("jami:" + id(peer)));
        service.acceptRequest(request.conversationUri, peer);
        // Accepting creates the peer's side of the conversation. The wait needs both that swarm
        // and the sent text inside it, which shows the first message was carried with the request.
        waitFor(() -> account.getSwarm(request.conversationUri.getRawRingId()) != null && has(account.getSwarm(request.conversationUri.getRawRingId()), text));
        // After acceptance, alice's open pane points at the same conversation uri that the request
        // named.
        assertEquals(request.conversationUri, home.presenter.presenter.conversation.uri);
    }

    private static boolean has(ConversationModel conversation, String text) {
        synchronized (conversation) {
            for (net.valdedor.model.interaction.Interaction interaction : conversation.messageList) {
                // Matches on the exact body text; an empty message list gives false.
                if (text.equals(interaction.getBody())) return true;
            }
        }
        return false;
    }

    /** Types query in the home's search and opens the result for the account's address. */
    private void openSearchResult(String query, String accountId) {
        EditText field = home.findViewById(R.id.search_query);
        field.setText(query);
        RecyclerView list = home.findViewById(R.id.conversation_list);
        ConversationListAdapter adapter = (ConversationListAdapter) list.getAdapter();
        // The list fills from the search asynchronously, so this polls until a row for the
        // account's address appears.
        waitFor(() -> position(adapter, accountId) >= 0);
        // The list is measured and laid out at 480×800 so that it creates view holders for its
        // rows; without a layout, findViewHolderForAdapterPosition has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The position is looked up again rather than reused, in case the list changed after the
        // wait.
        list.findViewHolderForAdapterPosition(position(adapter, accountId)).itemView.performClick();
        // The search is closed once the result opens.
        assertEquals("", field.getText().toString());
    }

    private int position(ConversationListAdapter adapter, String accountId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ConversationModel item = adapter.model.getItem(i);
            // Compares each item's full uri with the prefixed username; returns -1 when no row
            // matches, which the wait above treats as not ready yet.
            if (item != null && item.uri.getUri().equals("jami:" + id(accountId))) return i;
        }
        return -1;
    }

    @Test
    public void aSearchResultByNameOrIdOpensAConversationWhoseFirstMessageGoesWithTheRequest() {
        // bob is found by his registered name.
        openSearchResult("bob", bob);
        sendFirstMessage(bob, "hello");

        // carol has no registered name: her id is still found.
        openSearchResult(id(carol), carol);
        sendFirstMessage(carol, "hello carol");
    }

    @Test
    public void aViewOfAnAddressOpensAConversationWhoseFirstMessageGoesWithTheRequest() {
        // The VIEW uri has the form base/<account id>/<peer username>; newIntent delivers it to
        // the running activity the way a second launch would.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, MessageUris.BASE_URI.buildUpon().appendEncodedPath(alice).appendEncodedPath(id(bob)).build()));
        sendFirstMessage(bob, "hello");
    }

    @Test
    public void aScannedCodeOpensAConversationWhoseFirstMessageGoesWithTheRequest() {
        home.findViewById(R.id.qr_code).performClick();
        // The QR button shows a dialog fragment, and the scanner is its child fragment; both are
        // added asynchronously, hence the two waits.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(ConstantsHolder.TAG) != null);
        QrShareDialog dialog = (QrShareDialog) home.getSupportFragmentManager().findFragmentByTag(ConstantsHolder.TAG);
        waitFor(() -> !dialog.getChildFragmentManager().getFragments().isEmpty());
        ScanFragment scanner = (ScanFragment) dialog.getChildFragmentManager().getFragments().get(0);
        // A code that is no address (a network's) opens nothing and the scanner stays.
        scanner.scanCallback.barcodeResult(new BarcodeResult(new Result("WIFI:S:home;T:WPA;P:secret;;", null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(dialog.isAdded());
        // No conversation pane was opened, so the home still has no presenter.
        assertNull(home.presenter);

        // A prefixed address with bob's username opens his conversation, and the dialog is
        // dismissed, as checked at the end.
        scanner.scanCallback.barcodeResult(new BarcodeResult(new Result("jami:" + id(bob), null, null, BarcodeFormat.QR_CODE), null));
        sendFirstMessage(bob, "hello");
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aViewOfAnUnknownAccountChangesNothingAndAnAddressOfNoOneOffersNoMenu() {
        // The first path segment names no account on this device; the test expects nothing to open
        // and bob to receive no request.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, MessageUris.BASE_URI.buildUpon().appendEncodedPath("0123456789abcdef").appendEncodedPath(id(bob)).build()));
        // The condition is already met, so only the helper's own processing runs before the
        // asserts.
        waitFor(() -> true);
        assertNull(home.presenter);
        assertTrue(service.getAccount(bob).requests.isEmpty());

        // With alice's own account but a peer called nobody, a pane opens (the presenter exists)
        // but it holds no conversation.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, MessageUris.BASE_URI.buildUpon().appendEncodedPath(alice).appendEncodedPath("nobody").build()));
        waitFor(() -> true);
        assertNull(home.presenter.presenter.conversation);
        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(home);
        // Asks the activity to fill a fresh options menu; the conversation details item must be
        // absent when the pane has no conversation.
        home.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, menu);
        assertNull(menu.findItem(R.id.conversation_action_details));
    }
}
