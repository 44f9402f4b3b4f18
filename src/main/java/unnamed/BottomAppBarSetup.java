/*
 * Setup step whose onInit only reads the static BottomAppBar.n1 and keeps nothing.
 */
package unnamed;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class BottomAppBarSetup extends BaseSetup {
    @Override
    public final void onInit() {
        int i = BottomAppBar.n1;
    }
}
