/*
 * Click handler for an interaction in a conversation, with kind selecting the action. Kind 0 hands
 * the interaction to the navigator. Kind 1 resolves a file transfer's local path and asks the view
 * to open it. Any other kind acts on a file transfer through the conversation manager, and it does
 * so only while a conversation is loaded.
 */
package unnamed;

import android.view.View;

import net.valdedor.model.interaction.Interaction;

public final class InteractionClickListener implements View.OnClickListener {
    public final byte kind;
    public final MessageListAdapter owner;
    public final Interaction interaction;

    public InteractionClickListener(MessageListAdapter holder, Interaction interaction, byte kind) {
        this.kind = kind;
        this.owner = holder;
        this.interaction = interaction;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Interaction interaction = this.interaction;
        MessageListAdapter owner = this.owner;
        switch (kind) {
            case 0: { // handleInteraction
                owner.presenter.handleInteraction(interaction);
                return;
            }
            case 1: { // file click
                Navigator2 navigator = owner.presenter;
                navigator.getClass();
                // The cast needs a FileTransferInteraction; any other interaction with kind 1
                // throws ClassCastException.
                FileTransferInteraction transfer = (FileTransferInteraction) interaction;
                String absolutePath = navigator.fileResolver.getConversationFile(transfer).getAbsolutePath();
                ConversationView view2 = (ConversationView) navigator.getView();
                // With no attached view, the path is resolved but nothing is opened.
                if (view2 != null) {
                    absolutePath.getClass();
                    view2.openFile(transfer, absolutePath);
                }
                return;
            }
            default: {
                Navigator2 navigator = owner.presenter;
                navigator.getClass();
                ConversationModel conversation = navigator.conversation;
                // Clicks with no loaded conversation, or on interactions that are not file
                // transfers, are ignored.
                if (conversation != null && interaction instanceof FileTransferInteraction) {
                    ConversationManager manager = navigator.conversationFacade;
                    FileTransferInteraction transfer = (FileTransferInteraction) interaction;
                    manager.getClass();
                    TransferState2 state = transfer.transferStatus;
                    // An ongoing transfer is cancelled with the conversation's account id, the
                    // conversation id and the transfer's file id; getClass null-checks that id
                    // first.
                    if (state == TransferState2.TRANSFER_ONGOING) {
                        AccountService accountService = manager.accountManager;
                        String accountId = conversation.accountId;
                        String conversationId = conversation.uri.getRawRingId();
                        String fileId = transfer.fileId;
                        fileId.getClass();
                        accountService.cancelDataTransfer(accountId, conversationId, fileId);
                    } else if (conversation.isGroup()) {
                        CompositeDisposable disposables = manager.disposables;
                        DispatchTask3 action = new DispatchTask3(manager, transfer, (byte) 8);
                        ErrorObservable observable = new ErrorObservable(action, (byte) 1);
                        // The action runs on the IO scheduler. Its result goes to a second task
                        // bound to the transfer and conversation, and errors go to
                        // RxCallbacks.TRANSFER_ERROR_LOGGER.
                        io.reactivex.Completable subscribeOn = observable.subscribeOn(BackendRunner.ioScheduler);
                        DispatchTask3 task = new DispatchTask3(transfer, conversation, (byte) 9);
                        io.reactivex.functions.Consumer<Throwable> onError = RxCallbacks.TRANSFER_ERROR_LOGGER;
                        CallbackObserver disposable = new CallbackObserver(onError, task, (byte) 0);
                        subscribeOn.subscribe(disposable);
                        // Adding the subscription to the manager's CompositeDisposable ties its
                        // disposal to the manager.
                        disposables.add(disposable);
                    }
                }
                return;
            }
        }
    }
}
