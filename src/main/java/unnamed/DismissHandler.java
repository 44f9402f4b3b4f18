/*
 * One dialog-dismiss listener shared by five screens, with typeCode choosing what owner is cast to
 * and what dismissal does. The cases finish the home screen's activity with an OK result, pop the
 * account wizard's fragment stack, show a queued item on a pending-dialog fragment, restore sensor
 * orientation, or clear the TV import wizard's dialog field. The owner must have the type its code
 * expects, or the cast fails when the dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import cx.ring.account.AccountWizardActivity;
import cx.ring.tv.account.TVImportWizard;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final byte typeCode;
    public final Object owner;

    public DismissHandler(Object owner, byte typeCode) {
        this.typeCode = typeCode;
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.typeCode) {
            case 0:
                HomeFragment home = (HomeFragment) this.owner;
                int requestCode = HomeFragment.REQUEST_CODE;
                Activity activity = home.W0();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK, and orientation -1 is unspecified, which releases
                    // any orientation lock before the activity finishes.
                    activity.setResult(-1, new Intent());
                    activity.setRequestedOrientation(-1);
                    activity.finish();
                }
                break;

            case 1:
                AccountWizardActivity activity2 = (AccountWizardActivity) this.owner;
                String tag = AccountWizardActivity.TAG;
                FragmentManager manager = activity2.getSupportFragmentManager();
                manager.popBackStack();
                break;

            case 2:
                PendingDialogFragment host = (PendingDialogFragment) this.owner;
                // The dismissed dialog's reference is cleared before any queued item is shown, so
                // the fragment no longer points at it.
                host.dialog = null;
                PendingItem pending = host.pendingItem;
                if (pending != null) {
                    host.showPending(pending, host.pendingExtra);
                }
                break;

            case 3:
                OrientationFragment fragment = (OrientationFragment) this.owner;
                String permissionKey = OrientationFragment.PERMISSION_KEY;
                Activity act = fragment.L1();
                // 4 is the sensor-driven orientation constant.
                act.setRequestedOrientation(4);
                break;

            // Every typeCode above 3 lands here.
            default:
                TVImportWizard tvWizard = (TVImportWizard) this.owner;
                tvWizard.dialog = null;
        }

    }
}
