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
    public final ConversationHolder owner;
    public final Interaction interaction;

    public InteractionClickListener(ConversationHolder holder, Interaction interaction, byte kind) {
        this.kind = kind;
        this.owner = holder;
        this.interaction = interaction;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        Interaction interaction = this.interaction;
        ConversationHolder owner = this.owner;
        switch (kind) {
            case 0: { // handleInteraction
                owner.navigator.handleInteraction(interaction);
                return;
            }
            case 1: { // file click
                Navigator2 navigator = owner.navigator;
                navigator.getClass();
                // The cast needs a FileTransferInteraction; any other interaction with kind 1
                // throws ClassCastException.
                FileTransferInteraction transfer = (FileTransferInteraction) interaction;
                String absolutePath = navigator.fileResolver.resolve(transfer).getAbsolutePath();
                ConversationView view2 = (ConversationView) navigator.getView();
                // With no attached view, the path is resolved but nothing is opened.
                if (view2 != null) {
                    absolutePath.getClass();
                    view2.openFile(transfer, absolutePath);
                }
                return;
            }
            default: {
                Navigator2 navigator = owner.navigator;
                navigator.getClass();
                ConversationModel conversation = navigator.conversation;
                // Clicks with no loaded conversation, or on interactions that are not file
                // transfers, are ignored.
                if (conversation != null && interaction instanceof FileTransferInteraction) {
                    ConversationManager manager = navigator.conversationManager;
                    FileTransferInteraction transfer = (FileTransferInteraction) interaction;
                    manager.getClass();
                    TransferState2 state = transfer.state;
                    // An ongoing transfer calls transferFile with the conversation's account id,
                    // the peer id and the transfer's display name; getClass null-checks that name
                    // first.
                    if (state == TransferState2.TRANSFER_ONGOING) {
                        AccountService accountService = manager.accountManager;
                        String accountId = conversation.accountId;
                        String peerId = conversation.peer.getId();
                        String path = transfer.displayName;
                        path.getClass();
                        accountService.transferFile(accountId, peerId, path);
                    } else if (conversation.isGroup()) {
                        CompositeDisposable disposables = manager.disposables;
                        DispatchTask3 action = new DispatchTask3(manager, transfer, (byte) 8);
                        ObservableFactory observable = new ObservableFactory(action, (byte) 1);
                        // The action runs on the IO scheduler. Its result goes to a second task
                        // bound to the transfer and conversation, and errors go to
                        // RxFunctions.ON_ERROR.
                        ObservableSubscribeOn subscribeOn = observable.scheduleOn(DeviceSchedulers.IO);
                        DispatchTask3 task = new DispatchTask3(transfer, conversation, (byte) 9);
                        RxFunctions onError = RxFunctions.ON_ERROR;
                        DisposableSubscription disposable = new DisposableSubscription(onError, task, (byte) 0);
                        subscribeOn.subscribeObserver(disposable);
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
