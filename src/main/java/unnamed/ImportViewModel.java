/*
 * The account import screen's fragment; it shares its host activity's ViewModels (see
 * FragmentViewModelSupplier).
 */
package unnamed;

public class ImportViewModel extends BindingFragment<ImportPresenter, ImportView> {
    /** The tag the import's log lines go under. */
    public static final String LOG_TAG = "ImportViewModel";
}
