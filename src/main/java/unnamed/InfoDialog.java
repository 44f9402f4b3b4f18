/*
 * The dialog the about screen shows from its info button; a new one for each click, shown under
 * dialogTag. It is the host activity's active dialog, which its close button (DialogClickListener
 * with an action past 5) dismisses.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import cx.ring.R;

public class InfoDialog extends DialogFragment {
    public final String dialogTag = LogUtils.getTag(InfoDialog.class);

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AboutFragment about = (AboutFragment) getParentFragment();
        Dialog2 dialog = new Dialog2(requireContext());
        dialog.setTitle(R.string.app_name);
        View content = getLayoutInflater().inflate(R.layout.dialog_info, null);
        content.findViewById(R.id.info_close).setOnClickListener(new DialogClickListener(about, (byte) 6));
        dialog.setContentView(content);
        HostActivity host = about.getHostActivity();
        if (host != null) {
            host.activeDialog = dialog;
        }
        return dialog;
    }
}
