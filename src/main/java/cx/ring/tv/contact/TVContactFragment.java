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

import io.reactivex.Scheduler;

import unnamed.AppSchedulers;
import unnamed.ContactAccount;
import unnamed.ConversationModel;
import unnamed.ConversationPath;
import unnamed.Disposable2;
import unnamed.PeerServicesService;
import unnamed.RowItemsAdapter;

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
    }

    @Override
    public void onDestroy() {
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
