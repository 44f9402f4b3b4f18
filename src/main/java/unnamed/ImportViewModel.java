/*
 * The account import screen's fragment; it shares its host activity's ViewModels (see
 * FragmentViewModelSupplier).
 */
package unnamed;

public class ImportViewModel extends BindingFragment<ImportPresenter, ImportView> {
    /** The tag the import's log lines go under. */
    public static final String LOG_TAG = "ImportViewModel";

    /** Subscriptions of this screen, such as the read of a picked archive. */
    public final DisposableBag disposables = new DisposableBag((byte) 0);

    /** The import's shared state, kept by the host activity (store, factory and extras from FragmentViewModelSupplier). */
    public final kotlin.Lazy stateHolderLazy = new androidx.lifecycle.ViewModelLazy(
            kotlin.jvm.JvmClassMappingKt.getKotlinClass(ImportStateModel.class),
            () -> (androidx.lifecycle.ViewModelStore) new FragmentViewModelSupplier(this, (byte) 0).getItem(),
            () -> (androidx.lifecycle.ViewModelProvider.Factory) new FragmentViewModelSupplier(this, (byte) 2).getItem(),
            () -> (androidx.lifecycle.viewmodel.CreationExtras) new FragmentViewModelSupplier(this, (byte) 1).getItem());

    /**
     * Goes on to the next step of the import: destination replaces the current step in
     * android.R.id.content under tag, and goes on the back stack under the same name.
     */
    public void navigate(androidx.fragment.app.Fragment destination, String tag) {
        getParentFragmentManager().beginTransaction()
                .replace(android.R.id.content, destination, tag)
                .addToBackStack(tag)
                .commit();
    }
}
