package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cx.ring.R;
import cx.ring.client.ConversationActivity;

import java.util.function.BooleanSupplier;

import net.valdedor.model.interaction.Interaction;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import cx.ring.application.ApplicationHolder;

/**
 * What the conversation screen tests share: alice and bob, two local accounts with a conversation
 * between them, the screen opened as ConversationPath.open opens it, and its rows.
 */
public abstract class ConversationScreenSupport {
    ApplicationHolder app;
    AccountService service;
    String alice;
    String bob;
    ContactAccount uri;

    @Before
    public void aliceAndBobWithAConversation() throws Exception {
        DaemonTestSupport.clearFileProviderRoots();
        app = ApplicationHolder.instance;
        service = app.mAccountService;
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = DaemonTestSupport.newAccount("bob-phone");
        uri = DaemonTestSupport.acceptedConversation(app, alice, bob);
    }

    @After
    public void stopDaemon() {
        app.mDaemonService.stopDaemon();
    }

    void waitFor(BooleanSupplier done) {
        DaemonTestSupport.waitFor(app, done);
    }

    ConversationModel conversation(String accountId) {
        return service.getAccount(accountId).getSwarm(uri.getRawRingId());
    }

    /** The account's conversation screen of alice and bob's conversation. */
    ExportPresenter open(String accountId) {
        return open(accountId, uri);
    }

    /** The file named name in the account's conversation; null when it has none. */
    FileTransferInteraction transfer(String accountId, String name) {
        for (Interaction i : conversation(accountId).messageList) {
            if (i instanceof FileTransferInteraction && name.equals(((FileTransferInteraction) i).displayName)) return (FileTransferInteraction) i;
        }
        return null;
    }

    /** The account's conversation screen, opened as ConversationPath.open opens it. */
    static ExportPresenter open(String accountId, ContactAccount uri) {
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        new ConversationPath(accountId, uri).open(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return (ExportPresenter) activity.getSupportFragmentManager().findFragmentByTag(ExportPresenter.TAG);
    }

    /** The row showing text, with the message list laid out height pixels high; null when none. */
    public static MessageViewHolder row(ExportPresenter screen, String text, int height) {
        RecyclerView list = screen.requireView().findViewById(R.id.hist_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        for (int i = 0; i < list.getChildCount(); i++) {
            MessageViewHolder row = (MessageViewHolder) list.getChildViewHolder(list.getChildAt(i));
            if (row.subtitleText != null && text.equals(row.subtitleText.getText().toString())) return row;
        }
        return null;
    }
}
