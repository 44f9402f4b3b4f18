/*
 * The presenter of a conversation screen: it reaches the accounts, their contacts and
 * conversations, through the account service.
 */
package unnamed;

public class Navigator2 {
    public static final String TAG = LogUtils.getTag(Navigator2.class);

    public final AccountService accountService;

    public Navigator2(AccountService accountService) {
        this.accountService = accountService;
    }

    /** True once the user cancelled the export. */
    public volatile boolean cancelled;

    /** The user cancelled the export: it is marked cancelled. */
    public void cancel() {
        cancelled = true;
    }

    /** Files an export produced for the screen, to hand on to the user (share or save). */
    public final io.reactivex.subjects.PublishSubject<java.io.File> exported = io.reactivex.subjects.PublishSubject.create();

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

    /** What going back does on the presenter's screen; set by the screen showing it. */
    public Runnable backAction;

    /** Leaves the presenter's screen. */
    public void goBack() {
        backAction.run();
    }
}
