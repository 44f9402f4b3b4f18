/*
 * The account import screen's fragment; it shares its host activity's ViewModels (see
 * FragmentViewModelSupplier).
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ImportViewModel extends Fragment {
}
