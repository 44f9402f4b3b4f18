/*
 * The presenter of a conversation screen: it reaches the accounts, their contacts and
 * conversations, through the account service.
 */
package unnamed;

public class Navigator2 extends ComponentPresenter {
    public static final String TAG = LogUtils.getTag(Navigator2.class);

    public final AccountService accountService;

    /** The conversations of the accounts; filled in by injection. */
    public ConversationManager conversationFacade;
    /** Where the screen is given what it shows: the main thread. */
    public final io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.from(run -> UiSchedulers.mainThread().schedule(run));
    /** The account and the conversation shown now; null until one is opened. */
    public DeviceAccount account;
    public ConversationModel conversation;

    /** Where the files of the conversations' transfers are found on the device. */
    public ConversationFileCache fileResolver;
    /** What the accounts know of their contacts (their status is observed through it). */
    public SyncStateRepository syncRepository;
    /** Interactions of the conversation the user picked on the screen, for the screen to act on. */
    public final io.reactivex.subjects.PublishSubject<net.valdedor.model.interaction.Interaction> interactionClicks = io.reactivex.subjects.PublishSubject.create();

    /**
     * The screen this presenter shows to (a ConversationView) is held weakly, in a kind-8 base:
     * getView gives it, or null once it is gone.
     */
    /** Files the screen hands on to send to the conversation shown. */
    public final io.reactivex.subjects.PublishSubject<java.io.File> exported = io.reactivex.subjects.PublishSubject.create();

    public Navigator2(AccountService accountService) {
        super((byte) 8);
        this.accountService = accountService;
        // A file handed on by the screen (a picked file, a recording) is sent to the conversation shown.
        exported.subscribe(file -> {
            if (conversation != null) accountService.sendFile(conversation, file);
        });
    }

    /** The user picked an interaction of the conversation: it is handed on to the screen. */
    public void handleInteraction(net.valdedor.model.interaction.Interaction interaction) {
        interactionClicks.onNext(interaction);
    }

    /** True once the user cancelled the export. */
    public volatile boolean cancelled;

    /** The user cancelled the export: it is marked cancelled. */
    public void cancel() {
        cancelled = true;
    }


    /**
     * An export finished into file: the presenter's screen gets it, unless the user cancelled the
     * export meanwhile, in which case the file is deleted.
     */
    public static void exportTo(Navigator2 presenter, java.io.File file) {
        if (presenter.cancelled) {
            file.delete();
            return;
        }
        presenter.exported.onNext(file);
    }

    /** The conversation shown, each time it is opened or changes (see OpenedConversationConsumer). */
    public final io.reactivex.subjects.BehaviorSubject<ConversationModel> updates = io.reactivex.subjects.BehaviorSubject.create();

    /** Extras put into the intent that exports the conversation (ConversationExporter); none by default. */
    public final android.os.Bundle exportOptions = new android.os.Bundle();

    /** What going back does on the presenter's screen; set by the screen showing it. */
    public Runnable backAction;

    /** Leaves the presenter's screen. */
    public void goBack() {
        backAction.run();
    }

    /**
     * The conversation is on screen or leaves it. On screen, it raises no notifications and what
     * it shows is marked read: the runtime's state updates carry it to the conversation facade.
     */
    public void setVisible(boolean visible) {
        ConversationModel conversation = this.conversation;
        if (conversation == null) {
            return;
        }
        conversation.visible = visible;
        if (visible) {
            conversationFacade.runtime.stateUpdates.onNext(conversation);
        }
    }
}
