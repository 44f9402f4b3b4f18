/*
 * Fragment of the TV import wizard; it opens in the browser the links its view model asks for.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ImportWizardController extends Fragment {
    /** The view model, created on first use with this fragment's context. */
    public final kotlin.Lazy viewModelLazy = kotlin.LazyKt.lazy(() -> new ImportViewModelHolder(requireContext()));
}
