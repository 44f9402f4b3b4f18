/*
 * Presenter of an account's advanced settings (a ContactFragment): it keeps the account shown
 * (account), the services it works with and the user's settings, and holds its subscriptions in
 * disposables. updateView shows the account's state on the attached screen: its settings can be
 * changed only while the account is enabled.
 */
package unnamed;

public final class ContactPresenter extends ComponentPresenter {
    public final AccountService accountService;
    /** Also gives the push token and platform the account's proxy settings use. */
    public final ConversationFileCache fileCache;
    public final SettingsState settings;
    public final DisposableBag disposables = new DisposableBag((byte) 0);
    public final Scheduler2 scheduler = UiSchedulers.mainThread();
    public DeviceAccount account;
    public DeviceHardwareService hardwareService;

    public ContactPresenter(AccountService accountService, ConversationFileCache fileCache, PreferencesService preferences) {
        super((byte) 8);
        this.accountService = accountService;
        this.fileCache = fileCache;
        this.settings = new SettingsState(preferences);
    }

    public ContactPresenter(AccountService accountService, ConversationFileCache fileCache, DeviceHardwareService hardwareService, PreferencesService preferences) {
        this(accountService, fileCache, preferences);
        this.hardwareService = hardwareService;
    }

    public void updateView() {
        Object view = getView();
        DeviceAccount account = this.account;
        if (view instanceof ContactFragment && account != null
                && ((ContactFragment) view).getPreferenceScreen() != null) {
            ((ContactFragment) view).getPreferenceScreen().setEnabled(account.isEnabled());
        }
    }

    /**
     * Shows the conversation at path on a TV contact screen: the account and the conversation go
     * to the overview row (DispatchAdapter's Tuple kind), again each time the account's
     * conversations change. An address outside swarms gets its conversation made on first use; once
     * the conversation is gone (a request declined or its peer blocked), the peer's is shown.
     */
    public void bindTvContact(cx.ring.tv.contact.TVContactFragment view, ConversationPath path) {
        setReference(view);
        DispatchAdapter overview = new DispatchAdapter(this, (byte) 0);
        ContactAccount[] peer = new ContactAccount[1];
        ((CompositeDisposable) primary).add(accountService.accountsSubject.switchMap(accounts -> {
            DeviceAccount shown = accountService.getAccount(path.accountId);
            if (shown == null) {
                return io.reactivex.Observable.empty();
            }
            return shown.conversationsSubject.concatMap(conversations -> {
                ContactAccount uri = path.conversationUri;
                ConversationModel conversation = shown.getConversation(uri);
                if (conversation == null && !uri.isSwarm()) {
                    conversation = shown.createConversation(uri);
                }
                if (conversation == null && peer[0] != null) {
                    conversation = shown.getConversation(peer[0]);
                    conversation = conversation != null ? conversation : shown.createConversation(peer[0]);
                } else if (conversation != null && (conversation.isRequest() || !conversation.isGroup()) && conversation.getContact() != null) {
                    peer[0] = conversation.getContact().uri;
                }
                return conversation == null ? io.reactivex.Observable.empty() : io.reactivex.Observable.just(new Tuple(shown, conversation));
            });
        }).observeOn(AppSchedulers.mainThread()).subscribe(overview::accept,
                error -> android.util.Log.e(cx.ring.tv.contact.TVContactFragment.TAG, "Can't show the contact", error)));
    }
}
