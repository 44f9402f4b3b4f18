/*
 * The TV screen of one conversation: it is opened with the conversation's URI and account id in
 * the "cx.ring.conversationUri" and "cx.ring.accountId" arguments, and shows an overview row with
 * the conversation's avatar and the actions offered for it.
 */
package cx.ring.tv.contact;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.leanback.app.DetailsSupportFragment;
import androidx.leanback.widget.Action;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import io.reactivex.Scheduler;

import net.valdedor.daemon.JamiService;

import unnamed.AppComponent;
import unnamed.AppSchedulers;
import unnamed.CallbackWrapper;
import unnamed.ContactAccount;
import unnamed.ContactPresenter;
import unnamed.ConversationFileCache;
import unnamed.ConversationManager;
import unnamed.ConversationModel;
import unnamed.ConversationPath;
import unnamed.Disposable2;
import unnamed.FilterState;
import unnamed.ContactOverviewPresenter;
import unnamed.PeerServicesService;
import unnamed.PreferencesService;
import unnamed.RowItemsAdapter;
import unnamed.CallButtonListener;

public class TVContactFragment extends DetailsSupportFragment {
    public static final String TAG = "TVContactFragment";

    /** The conversation shown, set once its data has arrived. */
    public ConversationModel currentConversation;
    /** Size of the overview avatar, in pixels. */
    public int avatarSize;
    /** The subscription to the peer's services, disposed before a new one is made. */
    public Disposable2 peerServicesDisposable;
    /** Where the peer's services come from. */
    public PeerServicesService peerServicesService = new PeerServicesService();
    /** Where the screen's results are observed. */
    public Scheduler uiScheduler = AppSchedulers.mainThread();
    /** The conversation this screen was opened for. */
    public ConversationPath mConversationPath;
    /** The screen's rows: the overview row first. */
    public RowItemsAdapter rowsAdapter;
    /** Fills the overview row with the conversation and its actions. */
    public ContactPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String uri = args.getString("cx.ring.conversationUri");
            String accountId = args.getString("cx.ring.accountId");
            if (uri != null && accountId != null) {
                mConversationPath = new ConversationPath(accountId, new ContactAccount(null, uri));
            }
        }
        ApplicationHolder app = ApplicationHolder.instance;
        AppComponent component = app.component;
        presenter = new ContactPresenter(app.mAccountService, (ConversationFileCache) component.deviceRuntimeServiceProvider.get(),
                (PreferencesService) component.preferencesServiceProvider.get());
        avatarSize = getResources().getDimensionPixelSize(R.dimen.tv_card_size);
        rowsAdapter = new RowItemsAdapter(new ContactOverviewPresenter(this::onActionClicked));
        setAdapter(rowsAdapter);
        if (mConversationPath != null) {
            presenter.bindTvContact(this, mConversationPath);
        }
    }

    /**
     * An action of the overview row: 0 calls and 5 video-calls the conversation, 4 adds the contact
     * (starts the conversation), 1 accepts, 2 declines and 3 blocks a request; the peer's services
     * (from CallbackWrapper.FIRST_SERVICE_ACTION_ID on) open a tunnel to the service named.
     */
    public void onActionClicked(Action action) {
        ConversationModel conversation = currentConversation;
        if (conversation == null) {
            return;
        }
        ApplicationHolder app = ApplicationHolder.instance;
        ConversationManager conversations = app.mConversationManager;
        String accountId = conversation.accountId;
        ContactAccount uri = conversation.uri;
        int id = (int) action.getId();
        if (id == 0 || id == 5) {
            FilterState contact = conversation.isGroup() ? null : conversation.getContact();
            CallButtonListener.startCall(N1(), conversation, contact == null ? null : contact.uri, id == 5);
        } else if (id == 4) {
            conversations.startConversation(accountId, uri, false).subscribe(() -> { }, e -> android.util.Log.e(TAG, "Can't start the conversation", e));
        } else if (id == 1) {
            app.mAccountService.acceptRequest(uri, accountId);
        } else if (id == 2) {
            conversations.declineRequest(uri, accountId);
        } else if (id == 3) {
            FilterState contact = conversation.getContact();
            app.mAccountService.removeContact(accountId, contact == null ? uri.getRawRingId() : contact.uri.getRawRingId(), true);
        } else if (id >= CallbackWrapper.FIRST_SERVICE_ACTION_ID && !conversation.isGroup()) {
            JamiService.openTunnel(accountId, conversation.getContact().uri.asString(), String.valueOf(action.getLabel1()));
        }
    }

    @Override
    public void onDestroy() {
        presenter.releaseReference();
        if (peerServicesDisposable != null) {
            peerServicesDisposable.dispose();
            peerServicesDisposable = null;
        }
        super.onDestroy();
    }

    /** The context the fragment is attached to; throws when detached. */
    public Context N1() {
        return requireContext();
    }

    /** The resources of the attached context. */
    public Resources c1() {
        return getResources();
    }
}
