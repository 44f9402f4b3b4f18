/*
 * Observes account updates for a presenter. Each account is first stored as the presenter's
 * config, and its state ordinal then selects the action. Ordinals 1 and 2 are ignored. Ordinal 4
 * writes a vCard profile for the account in the background and shows a one-button dialog. Ordinal
 * 7 shows a two-button dialog, and any other ordinal or an error shows failure. Every branch
 * except the ignored ones ends with ObserverBase.finish.
 */
package unnamed;

import android.content.Context;

import cx.ring.R;
import ezvcard.VCard;
import ezvcard.property.FormattedName;
import ezvcard.property.RawProperty;
import ezvcard.property.Uid;

import java.io.File;

public final class ExportObserver extends ObserverBase {
    public final ConfigurablePresenter host;
    /**
     * The case each AccountLoadState (by ordinal) takes below: 1 and 2 still setting up
     * (INITIALIZING, TRYING), 4 set up (REGISTERED), 7 no network (ERROR_NETWORK), 0 failed.
     */
    public static final int[] STATE_CASES = {0, 1, 0, 2, 0, 4, 0, 0, 7, 0, 0};

    public ExportObserver(ConfigurablePresenter presenter) {
        this.host = presenter;
    }

    @Override
    public final void onNext(Object item) {
        DeviceAccount account = (DeviceAccount) item;
        // getClass null-checks the item, so a null item throws before the presenter is touched.
        account.getClass();
        ConfigurablePresenter presenter = this.host;
        // Assigned before the switch, so even ignored states update the presenter's config.
        presenter.config = account;
        switch (STATE_CASES[account.getState().ordinal()]) {
            case 1:
            case 2:
                return;
            case 4: {
                String accountId = account.accountId;
                DeviceAccount config = presenter.config;
                if (config != null) {
                    VCard vCard = new VCard();
                    String name = config.getDisplayName();
                    // An empty alias falls back to the ACCOUNT_ALIAS detail. The uid is name plus
                    // account id, e.g. "Alice" and "abc" give "Aliceabc".
                    if (name.length() == 0) {
                        name = config.details.get(DeviceDetailKey.ACCOUNT_ALIAS.key);
                    }
                    FormattedName formattedName = new FormattedName(name);
                    vCard.setFormattedName(formattedName);
                    Uid uid = new Uid(name.concat(accountId));
                    vCard.setUid(uid);
                    // Removing raw properties leaves only the formatted name and uid set above.
                    vCard.removeProperties(RawProperty.class);
                    String FILE_NAME = ProfileStorage.FILE_NAME;
                    ConversationFileCache provider = presenter.provider;
                    Context context = provider.context;
                    File filesDir = context.getFilesDir();
                    filesDir.getClass();
                    // The export targets the app's files dir and is keyed by account id;
                    // CallableTask runs it on BackendRunner's IO scheduler, with write errors
                    // logged by BackendRunner.errorHandler, so onNext does not wait for the write.
                    ProfileCallable export = new ProfileCallable((byte) 3, vCard, filesDir, accountId);
                    CallableTask exportTask = new CallableTask(export, (byte) 5);
                    exportTask.l(BackendRunner.scheduler).subscribe(saved -> { }, BackendRunner.errorHandler);
                    // The wrapped EmptyResults carrying the name replaces config.cacheWrapper and
                    // is published on config.cacheHolder, so subscribers receive it at once.
                    CallableSingle loader = (CallableSingle) (config.cacheWrapper = ImageLoader.just(new EmptyResults(name, null, null)));
                    config.cacheHolder.publish(loader);
                }
                // The dialog is shown only while a view is attached; finish runs either way.
                ExportView view = (ExportView) presenter.getView();
                if (view != null) {
                    String title = view.getString(R.string.account_created_title);
                    String desc = view.getString(R.string.account_created_message);
                    String ok = view.getString(android.R.string.ok);
                    view.showConfirmDialog(title, desc, ok, null, new ExportClickListener(view, (byte) 5), null);
                }
                ExportObserver.super.finish();
                return;
            }
            case 7: {
                ExportView view = (ExportView) presenter.getView();
                if (view != null) {
                    String title = view.getString(R.string.account_creation_network_error_title);
                    String msg = view.getString(R.string.account_creation_network_error_message);
                    String ok = view.getString(android.R.string.ok);
                    String cancel = view.getString(R.string.account_creation_network_error_cancel);
                    // Listener kinds 1 and 2 give the two buttons separate actions on the same
                    // view.
                    ExportClickListener okListener = new ExportClickListener(view, (byte) 1);
                    ExportClickListener cancelListener = new ExportClickListener(view, (byte) 2);
                    view.showConfirmDialog(title, msg, ok, cancel, okListener, cancelListener);
                }
                ExportObserver.super.finish();
                return;
            }
            default: {
                // Show failure
                ExportView view = (ExportView) presenter.getView();
                if (view != null) {
                    view.showFailure();
                }
                ExportObserver.super.finish();
                return;
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        // getClass null-checks the throwable before failure is shown.
        e.getClass();
        ExportView view = (ExportView) this.host.getView();
        if (view != null) {
            view.showFailure();
        }
        ExportObserver.super.finish();
    }
}
