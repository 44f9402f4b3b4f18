/*
 * Click on the toolbar of a screen shown over another (kind 13: the chat handler list of a
 * conversation, ChatHandlerFragment): closes that screen, popping it off its parent's back stack,
 * or removing it when it was not put on one.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class ToolbarClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final byte kind;

    public ToolbarClickListener(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FragmentManager manager = fragment.getParentFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            manager.beginTransaction().remove(fragment).commit();
        }
    }
}
