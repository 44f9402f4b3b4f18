/*
 * Static helpers shared by the call tests: they create accounts on the local daemon that are
 * contacts of one another, start a call the way a user would from the home screen, open the
 * callee's incoming call from its notification, and find call screens, notifications and call
 * sessions. Everything runs on Robolectric's main looper, and each wait in these helpers goes
 * through await, which polls a condition while idling that looper. ring builds on
 * callFromConversation, and both expect accounts made by newContactOf so that a conversation
 * between the two exists.
 */
package unnamed;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import cx.ring.application.JamiApplicationFirebase;
import cx.ring.client.CallActivity;
import cx.ring.client.ConversationDetailsActivity;
import cx.ring.client.HomeActivity;
import cx.ring.fragments.CallFragment;

import net.valdedor.daemon.JamiService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** What the call tests share: local accounts that know each other, and waiting for the call's events. */
final class CallTestSupport {
    private CallTestSupport() {
    }

    /**
     * Robolectric's application cast to the app's own application class, which holds the account,
     * call and daemon services the tests reach into.
     */
    static JamiApplicationFirebase app() {
        return (JamiApplicationFirebase) RuntimeEnvironment.getApplication();
    }

    /**
     * The account's username from its details; these helpers use it as the account's URI when
     * adding it as a contact and when looking it up as one.
     */
    static String uri(String accountId) {
        return JamiService.getAccountDetails(accountId).get("Account.username");
    }

    /** A new account that is a confirmed contact of each given account, through its one-to-one conversation. */
    static String newContactOf(String device, String... accounts) {
        String id = DaemonTestSupport.newAccount(device);
        // For each listed account, that account adds the new one as a contact, and the new account
        // then accepts every conversation request pending at that moment; requests are re-read on
        // each pass, so one that was not there yet is taken on a later pass. With no accounts
        // given, only the new account is made and awaited.
        for (String other : accounts) {
            JamiService.addContact(other, uri(id));
            for (java.util.Map<String, String> request : JamiService.getConversationRequests(id)) {
                JamiService.acceptConversationRequest(id, request.get("id"));
            }
        }
        // Returns only once the app's account service knows the new account, so callers can look
        // it up straight away.
        await(() -> app().mAccountService.getAccount(id) != null);
        return id;
    }

    /** Runs the main looper until the condition holds (five seconds at most). */
    static void await(BooleanSupplier condition) {
        // Five seconds of wall-clock time. The condition is checked before the deadline on each
        // pass, so a condition that already holds returns without failing.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            // Idling runs the tasks posted to the main looper, and the short sleep lets other
            // threads post more before the next check.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more idle after the condition holds, so work posted by the same event runs before
        // the caller continues.
        ShadowLooper.idleMainLooper();
    }

    static CallFragment screen(CallActivity activity) {
        // The call screen's fragment sits in the activity's content view; the cast fails if
        // another fragment is there.
        return (CallFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** The call notification shown on the channel (any channel for null), else null. */
    static Notification callNotification(String channel) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns the first call-category notification in the order Robolectric's notification
        // manager lists them.
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (Notification.CATEGORY_CALL.equals(notification.category)
                    && (channel == null || channel.equals(notification.getChannelId()))) return notification;
        }
        return null;
    }

    /**
     * The caller's call screen, reached from the launcher: the home list's row of the conversation with the callee,
     * the conversation's menu to its details, and the details header's call button.
     */
    static CallActivity callFromConversation(String from, String to, boolean video) {
        DeviceAccount account = app().mAccountService.getAccount(from);
        ContactAccount uri = ContactAccount.fromString(CallTestSupport.uri(to));
        // Waits until the contact has a conversation URI and the account holds that conversation,
        // before the home list is searched for it.
        await(() -> account.getContact(uri).conversationUri.getValue() != null
                && account.getConversation((ContactAccount) account.getContact(uri).conversationUri.getValue()) != null);
        String conversation = ((ContactAccount) account.getContact(uri).conversationUri.getValue()).getUri();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The home list shows the current account's conversations, so the test waits until that
        // account is the caller's.
        await(() -> from.equals(app().mAccountService.getCurrentAccount().accountId));
        RecyclerView list = home.findViewById(cx.ring.R.id.conversation_list);
        ConversationListAdapter rows = (ConversationListAdapter) list.getAdapter();
        await(() -> {
            for (int i = 0; i < rows.getItemCount(); i++) if (conversation.equals(rows.model.getItem(i).uri.getUri())) return true;
            return false;
        });
        // Measuring and laying out at 480 by 800 makes the RecyclerView bind its rows;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Every row showing this conversation is clicked, after which the test waits for the home
        // screen's presenter.
        for (int i = 0; i < rows.getItemCount(); i++) {
            if (conversation.equals(rows.model.getItem(i).uri.getUri())) list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        await(() -> home.presenter != null);
        // The details menu item goes to the presenter directly instead of through an options menu;
        // the details activity is then built from the intent the home screen started.
        home.presenter.onOptionsItemSelected(new RoboMenuItem(cx.ring.R.id.conversation_action_details));
        ConversationDetailsActivity details = Robolectric.buildActivity(ConversationDetailsActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        details.findViewById(video ? cx.ring.R.id.conversation_details_video_call : cx.ring.R.id.conversation_details_audio_call).performClick();
        // The details header's call button starts the call screen; building it from that intent
        // gives the caller's CallActivity.
        return Robolectric.buildActivity(CallActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    /** from calls to: the callee's phone shows the incoming call, which it opens; the caller's and callee's screens. */
    static CallActivity[] ring(String from, String to, boolean video) {
        CallActivity caller = callFromConversation(from, to, video);
        // The callee's side is ready once its account has a call session and a notification is
        // posted on the incoming_call2 channel.
        await(() -> call(to) != null && callNotification("incoming_call2") != null);
        // The notification's content intent is opened as a tap would open it, giving the callee's
        // call screen.
        Intent opened = shadowOf(callNotification("incoming_call2").contentIntent).getSavedIntent();
        CallActivity callee = Robolectric.buildActivity(CallActivity.class, opened).setup().get();
        // Returns only after the accept button is visible, so callers can click it at once.
        await(() -> screen(callee).binding.callAcceptBtn.getVisibility() == View.VISIBLE);
        return new CallActivity[]{caller, callee};
    }

    static CallSession call(String accountId) {
        // Returns the first call whose account matches, or null when none does; with several calls
        // for one account, the map's iteration order decides which one.
        for (Object call : app().mCallService.calls.values()) {
            if (accountId.equals(((CallSession) call).accountId)) return (CallSession) call;
        }
        return null;
    }
}
