/*
 * The home screen's ViewModel for its launcher shortcuts; HomeActivity gets it through its
 * ViewModelProvider (ShortcutSupplier).
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public class ShortcutsViewModel extends ViewModel {
}
