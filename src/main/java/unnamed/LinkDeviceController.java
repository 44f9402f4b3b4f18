/*
 * Fragment of the import side of linking a device; it opens in the browser the links its view
 * model asks for.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class LinkDeviceController extends Fragment {
}
