/*
 * Runs CollabEditorActivity end to end under Robolectric. setUp restarts the app's daemon service,
 * creates two accounts, makes them contacts sharing one conversation, and has alice create a
 * document named Notes. Tests play the page's side by calling the EditorBridge registered on the
 * WebView, read the JavaScript the activity evaluates, and check what JamiService records. Daemon
 * and activity work runs off the test thread, so flush waits on the app executor and waitFor polls
 * while idling the main looper.
 */
package unnamed;

import cx.ring.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cx.ring.application.ApplicationHolder;
import cx.ring.client.CollabEditorActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.function.BooleanSupplier;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The collaborative editor between two local accounts of one conversation, through the daemon stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CollabEditorTest {
    /**
     * The running application, whose daemon service and executor the tests drive and wait on.
     */
    private ApplicationHolder app;
    /**
     * Account ids; alice creates the document in setUp and so is its author.
     */
    private String alice;
    private String bob;
    /**
     * The conversation both accounts join; its raw id addresses the document in JamiService calls.
     */
    private ContactAccount conversation;
    private String documentId;

    @Before
    public void setUp() throws Exception {
        app = (ApplicationHolder) RuntimeEnvironment.getApplication();
        // Stopping before starting gives each test its own daemon run; tearDown stops it again.
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = DaemonTestSupport.newAccount("bob-phone");
        AccountService accounts = app.getAccountService();
        // Lets the account creations settle before usernames are read.
        flush();
        // alice invites bob, which shows up as a request in bob's account.
        accounts.addContact(alice, accounts.getAccount(bob).getUsername(), false);
        flush();
        // Takes the conversation from bob's first pending request, the one alice's invite created.
        conversation = accounts.getAccount(bob).requests.values().iterator().next().conversationUri;
        // bob accepts, making both accounts members of that conversation.
        accounts.acceptRequest(conversation, bob);
        flush();
        // What the conversation screen does when alice makes a new document.
        documentId = JamiService.createCollaborativeDocument(alice, conversation.getRawRingId(), "Notes");
    }

    @After
    public void tearDown() throws Exception {
        app.mDaemonService.stopDaemon();
        // Clears file provider roots left by export so the next test starts without them.
        DaemonTestSupport.clearFileProviderRoots();
    }

    private void flush() throws Exception {
        // Each get() returns only after the empty task has run; the second round also gives work
        // queued by first-round tasks its turn.
        app.mExecutor.submit(() -> { }).get();
        app.mExecutor.submit(() -> { }).get();
    }

    /**
     * Polls up to 300 times, 10 ms apart, idling the main looper before each check so posted UI
     * work runs first; throws AssertionError after about 3 seconds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The account's editor on the document, with its page loaded (the page calls onReady) and the document open. */
    private CollabEditorActivity open(String accountId) throws InterruptedException {
        Intent intent = BackendRunner.editorIntent(app, new ConversationPath(accountId, conversation), documentId, "Notes");
        CollabEditorActivity activity = Robolectric.buildActivity(CollabEditorActivity.class, intent).setup().get();
        // The WebView runs no page here, so the test makes the ready call itself.
        bridge(activity).onReady();
        // dirty turning true is taken as the sign that the document has been loaded.
        waitFor(() -> activity.dirty);
        return activity;
    }

    private static EditorBridge bridge(CollabEditorActivity activity) {
        // The bridge object the activity registered under the name JamiBridge.
        return (EditorBridge) web(activity).getJavascriptInterface("JamiBridge");
    }

    private static ShadowWebView web(CollabEditorActivity activity) {
        return shadowOf(activity.binding.editorWebView);
    }

    private static String update(String html) {
        // Wraps html in a one-field JSON line and Base64-encodes its UTF-8 bytes with no line
        // breaks, the form onUpdate and applyUpdate carry. Example: <p>hello</p> becomes
        // {"html":"<p>hello</p>"} plus a newline, then encoded. html goes in unescaped, so it must
        // hold no quotes or backslashes.
        return Base64.encodeToString(("{\"html\":\"" + html + "\"}\n").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private int versions() {
        // Number of versions in alice's history of the document; in these tests it grows by one
        // per edit.
        return JamiService.getCollaborativeHistory(alice, conversation.getRawRingId(), documentId).size();
    }

    @Test
    public void pageLoadsTheDocumentAndSendsEditsAndFormats() throws Exception {
        Intent intent = BackendRunner.editorIntent(app, new ConversationPath(alice, conversation), documentId, "Notes");
        CollabEditorActivity activity = Robolectric.buildActivity(CollabEditorActivity.class, intent).setup().get();
        // A request for the editor script on the app asset host, which the WebViewClient must
        // answer itself.
        WebResourceRequest request = new FakeRequest("https://appassets.androidplatform.net/assets/collab/editor.js");
        WebResourceResponse page = web(activity).getWebViewClient().shouldInterceptRequest(activity.binding.editorWebView, request);
        assertTrue(new String(page.getData().readAllBytes(), StandardCharsets.UTF_8).contains("window.JamiEditor"));
        assertNotNull(activity.binding.toolbar.getNavigationIcon());

        // An edit made before the document is open waits, and is sent once it is.
        EditorBridge bridge = bridge(activity);
        // Sent before onReady, so it is held in pendingItems rather than saved.
        bridge.onUpdate(update("<p>hello</p>"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.pendingItems.size());
        // Opening the document drains the queue, and the held edit becomes version 1.
        bridge.onReady();
        waitFor(() -> versions() == 1);
        assertTrue(activity.pendingItems.isEmpty());
        // 8 is View.GONE: the progress indicator hides once the document is open.
        assertEquals(8, activity.binding.progressIndicator.getVisibility());

        // The first tool button sends the bold command to the page.
        activity.binding.firstToolButton.performClick();
        assertEquals("window.JamiEditor.command(\"bold\")", web(activity).getLastEvaluatedJavascript());
        // The page reports bold on, which must mark that button selected.
        bridge.onFormat("{\"formats\":{\"bold\":true}}");
        waitFor(() -> activity.binding.firstToolButton.isSelected());
    }

    @Test
    public void aMemberSeesTheTextAndThePresence() throws Exception {
        CollabEditorActivity aliceEditor = open(alice);
        bridge(aliceEditor).onUpdate(update("<p>hello</p>"));
        waitFor(() -> versions() == 1);

        // bob opens only after alice's first edit has been saved.
        CollabEditorActivity bobEditor = open(bob);
        bridge(aliceEditor).onUpdate(update("<p>hello bob</p>"));
        // bob's page must receive alice's Base64 payload unchanged through applyUpdate.
        waitFor(() -> web(bobEditor).getLastEvaluatedJavascript().equals(
                "window.JamiEditor.applyUpdate(\"" + update("<p>hello bob</p>") + "\")"));

        // Presence data from alice's page.
        bridge(aliceEditor).onAwareness("{\"cursor\":5}");
        String aliceUri = app.getAccountService().getAccount(alice).getUsername();
        waitFor(() -> !bobEditor.participants.isEmpty());
        // The participant entry is alice's username followed by a slash and more.
        assertTrue(((String) bobEditor.participants.iterator().next()).startsWith(aliceUri + "/"));
        // The awareness JSON reaches bob's page escaped inside a JavaScript string.
        assertTrue(web(bobEditor).getLastEvaluatedJavascript().contains("{\\\"cursor\\\":5}"));
        // One remote participant gives the subtitle 1 participant.
        assertEquals("1 participant", bobEditor.binding.toolbar.getSubtitle().toString());
    }

    @Test
    public void theAuthorRenamesTheDocumentForAllMembers() throws Exception {
        CollabEditorActivity aliceEditor = open(alice);
        CollabEditorActivity bobEditor = open(bob);
        // Only the author may rename: alice created the document and bob did not.
        waitFor(() -> aliceEditor.canRename);
        assertTrue(!bobEditor.canRename);

        aliceEditor.onOptionsItemSelected(new RoboMenuItem(R.id.collab_menu_rename));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's text field, found by walking its view tree.
        EditText field = findEditText(dialog.getWindow().getDecorView());
        field.setText("Plans");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // bob's toolbar title has to follow the rename.
        waitFor(() -> "Plans".equals(String.valueOf(bobEditor.getSupportActionBar().getTitle())));
        // The daemon also returns the new name when asked through bob's account.
        assertEquals("Plans", JamiService.getCollaborativeDocumentName(bob, conversation.getRawRingId(), documentId));
    }

    @Test
    public void exportSharesTheDocumentAsAFile() throws Exception {
        CollabEditorActivity editor = open(alice);
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.collab_menu_export));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the second export choice, which ends in an HTML file.
        shadowOf(dialog.getListView()).performItemClick(1);
        // What the page gives back for exportAs.
        web(editor).getLastEvaluatedJavascriptCallback().onReceiveValue("{\"scheme\":\"collab\",\"text\":\"<p>hi</p>\",\"attachments\":[]}");

        Intent chooser = shadowOf(editor).getNextStartedActivity();
        // The chooser wraps the actual send intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("text/html", send.getType());
        // The file is shared through the app's FileProvider and named after the document title.
        assertEquals("cx.ring.file_provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Notes.html"));
    }

    @Test
    public void anEarlierVersionIsShown() throws Exception {
        CollabEditorActivity aliceEditor = open(alice);
        CollabEditorActivity bobEditor = open(bob);
        // One edit from each account gives two versions.
        bridge(aliceEditor).onUpdate(update("<p>first</p>"));
        waitFor(() -> versions() == 1);
        bridge(bobEditor).onUpdate(update("<p>second</p>"));
        waitFor(() -> versions() == 2);

        aliceEditor.onOptionsItemSelected(new RoboMenuItem(R.id.collab_menu_history));
        // The history dialog appears only after some work, so poll until it shows.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // Chooses the first history entry.
        shadowOf(dialog.getListView()).performItemClick(0);

        // 0 is View.VISIBLE: the version bar shows while an earlier version is displayed.
        waitFor(() -> aliceEditor.binding.versionBar.getVisibility() == 0);
        // The page must be sent the Base64 content of the version whose id is history entry 0's.
        assertEquals("window.JamiEditor.showVersion(\"" + Base64.encodeToString(
                JamiService.getCollaborativeVersion(alice, conversation.getRawRingId(), documentId,
                        JamiService.getCollaborativeHistory(alice, conversation.getRawRingId(), documentId).get(0).get("id")),
                Base64.NO_WRAP) + "\")", web(aliceEditor).getLastEvaluatedJavascript());
        // Editing controls are hidden (GONE) while the old version is shown.
        assertEquals(8, aliceEditor.binding.editControls.getVisibility());
        assertTrue(aliceEditor.binding.dateText.getText().length() > 0);
    }

    /**
     * Depth-first search for the first EditText under view; returns null when there is none.
     */
    private static EditText findEditText(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A main-frame GET request for a given URL, with no headers, no redirect and no gesture.
     */
    private static final class FakeRequest implements WebResourceRequest {
        private final Uri url;

        FakeRequest(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }
}
