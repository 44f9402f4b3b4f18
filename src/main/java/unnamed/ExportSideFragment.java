/*
 * A step of the export side of device linking. hostActivity is the export screen it is attached
 * to, null while detached; its cancel button ends that screen's flow.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;

public class ExportSideFragment extends Fragment {
    public LinkDeviceExportSideActivity hostActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = context instanceof LinkDeviceExportSideActivity ? (LinkDeviceExportSideActivity) context : null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }
}
