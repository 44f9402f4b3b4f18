/*
 * Bundles four unrelated callbacks that share four reference fields, each casting them to its own
 * types. onNewValue swaps in a new sync subscriber and starts account work, handle resolves an
 * account result into an emitter, onCancel ends a cancelled fragment animation, and run performs
 * an archive export or a conversation-history insert, chosen by kind.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Objects;

import net.valdedor.daemon.JamiService;
import net.valdedor.model.ConversationHistory;
import net.valdedor.model.interaction.Interaction;

public final class BackgroundTask implements ThrowingRunnable, Callback, CancelListener, SqlTask {
    public final byte kind;
    public final Object ref1;
    public final Object ref2;
    public final Object text1;
    public final Object text2;

    @Override
    public final void onNewValue(ResultSubscriber2 value) {
        FilterState state = (FilterState) ref1;
        SyncStateRepository repository = (SyncStateRepository) ref2;
        String str1 = (String) text1;
        String str2 = (String) text2;
        ResultSubscriber2 e = state.subscriber;
        // An earlier subscriber that differs from the new one is cancelled before it is replaced;
        // passing the same subscriber again leaves it running.
        if (e != null && !e.equals(value)) {
            e.cancel();
        }
        state.subscriber = value;
        repository.api.executor.execute(new PresenceSubscribeTask(str1, str2, true, (byte) 1));
        SyncCompletionHandler handler = new SyncCompletionHandler(repository, str1, str2, state);
        DisposableHelper.set(value, new ActionDisposable(handler, (byte) 0));
    }

    @Override
    public final void handle(CallbackResult emitter) {
        AccountService accountService = (AccountService) ref1;
        ValueSupplier supplier = (ValueSupplier) ref2;
        String str1 = (String) text1;
        String str2 = (String) text2;
        // Waits for the first account from accountSubject that AccountMatcher accepts and forwards
        // its value or its error to the emitter.
        DisposableHelper.set(emitter, accountService.registeredNames.filter(new AccountMatcher(str1, str2, (byte) 0)).firstElement().subscribe(new SuccessForwarder(emitter, (byte) 6), new ErrorForwarder(emitter, (byte) 6)));
        // When the supplier yields false and the emitter is still live, the result from
        // AccountService.getResult is emitted at once instead of waiting; a null from the supplier
        // throws on unboxing.
        if (!emitter.isDisposed() && !(Boolean) supplier.getItem()) {
            emitter.onSuccess(AccountService.lookupFailure(str1, str2));
        }
    }

    @Override
    public final void onCancel() {
        View view = (View) text1;
        TransitionContainer transition = (TransitionContainer) text2;
        SpecialEffectsInfo effect = (AnimationEffectInfo) ref1;
        ViewHolderState operation = (ViewHolderState) ref2;
        view.clearAnimation();
        transition.container.endViewTransition(view);
        effect.completeSpecialEffect();
        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }

    @Override
    public final void run() throws SQLException {
        String accountId;
        switch (kind) {
            case 0:
                accountId = (String) text1;
                String destinationPath = (String) text2;
                String scheme = (String) ref1;
                String password = (String) ref2;
                ViewBinder.info("r5", LogUtils.concatToBuilder("exportToFile() ", accountId, " ", destinationPath, " ").append(scheme).toString());
                // A false return from the export (a wrong password) is reported as an error, which
                // ends the task.
                if (!JamiService.exportToFile(accountId, destinationPath, scheme, password)) {
                    ArgumentChecks.reportError("Unable to export archive");
                }
                break;
            default:
                accountId = (String) text1;
                AppDatabase database = (AppDatabase) text2;
                ConversationHistory history = (ConversationHistory) ref1;
                Interaction interaction = (Interaction) ref2;
                ViewBinder.debug("c22", "Inserting interaction for account -> " + accountId);
                Dao dao = database.getHistoryDao(accountId);
                // Finds the first history row for the participant, and creates one when the query
                // returns none.
                ConversationHistory history1 = (ConversationHistory) dao.queryBuilder().where()
                        .eq("participant", history.getParticipant()).queryForFirst();
                if (history1 == null) {
                    Object centry = dao.createIfNotExists(new ConversationHistory(Objects.requireNonNull(history.getParticipant())));
                    centry.getClass();
                    history1 = (ConversationHistory) centry;
                }
                // The stored row's id is copied onto the passed history before the interaction is
                // inserted.
                history.setId(history1.getId());

                database.getInteractionDao(accountId).create(interaction);
                break;
        }
    }

    /**
     * This overload is chosen when the third and fourth arguments are statically String, and it
     * stores the first two arguments as ref1 and ref2.
     */
    public BackgroundTask(Object ref1, Object ref2, String text1, String text2, byte kind) {
        this.kind = kind;
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.text1 = text1;
        this.text2 = text2;
    }

    /**
     * With Object-typed third and fourth arguments this overload applies instead and stores the
     * first two as text1 and text2, so changing argument types moves values between fields.
     */
    public BackgroundTask(Object text1, Object text2, Object ref1, Object ref2, byte kind) {
        this.kind = kind;
        this.text1 = text1;
        this.text2 = text2;
        this.ref1 = ref1;
        this.ref2 = ref2;
    }

}
