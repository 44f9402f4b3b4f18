/*
 * Runs one of ten back-press behaviours, chosen by the kind byte and applied to the target, which
 * execute casts to whatever type that kind expects. Kinds 0 to 8 each expect a specific screen or
 * helper, and any other value falls into the TV import wizard branch. Several branches switch this
 * action off with setEnabled(false) once their screen is back at its root.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import cx.ring.R;
import cx.ring.account.AccountWizardActivity;
import cx.ring.client.HomeActivity;
import cx.ring.fragments.ShareWithFragment;
import cx.ring.linkdevice.view.LinkDeviceExportSideActivity;
import cx.ring.linkdevice.view.LinkDeviceImportSideActivity;
import cx.ring.tv.account.TVImportWizard;
import cx.ring.views.WizardViewPager;
import cx.ring.views.twopane.TwoPaneLayout;

public final class BackNavigationTask extends ActionBase {
    /**
     * Picks the branch in execute and must match the runtime type of target, or that branch's cast
     * throws ClassCastException.
     */
    public final byte kind;
    public final Object target;

    public BackNavigationTask(Object obj, byte kind) {
        super(false);
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Passes true to ActionBase, unlike the generic constructor, which passes false.
     */
    public BackNavigationTask(BaseActivity obj, byte kind) {
        super(true);
        this.kind = kind;
        this.target = obj;
    }

    @Override // unnamed.ActionBase
    public final void execute() {
        int ret;
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                // Kind 0 always calls y(true) before branching; which call follows depends only on
                // h.a at that moment.
                FragmentManager fragmentManager = (FragmentManager) obj;
                fragmentManager.executePendingTransactions();
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStackImmediate();
                    return;
                } else {
                    setEnabled(false);
                    return;
                }
            case 1:
                HomeActivity homeActivity = (HomeActivity) obj;
                // Kind 1: when A().E() is 0, the current fragment is removed and cleared. Then
                // either the TwoPaneLayout in selectRequest.extra is opened (if its canOpen is
                // set) or home is shown, followed by refresh and disabling this action. Any other
                // count goes to A().S(), and the action stays enabled.
                if (homeActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    homeActivity.removeFragment(homeActivity.presenter);
                    homeActivity.presenter = null;
                    SelectRequest selectRequest = homeActivity.selectRequest;
                    if (selectRequest != null && ((TwoPaneLayout) selectRequest.extra).isCollapsible) {
                        ((TwoPaneLayout) selectRequest.extra).showStartPane();
                    } else {
                        homeActivity.showHomeContent();
                    }
                    homeActivity.refresh();
                    setEnabled(false);
                    return;
                }
                homeActivity.getSupportFragmentManager().popBackStack();
                return;
            case 2:
                // Kind 2: a wizard hosted by an AccountHost ends the whole wizard with
                // finishWizard(false), and nothing happens when the fragment has no activity.
                if (((WizardFragment) obj).hostFragment instanceof AccountHost) {
                    AccountWizardActivity accountWizardActivity = (AccountWizardActivity) ((WizardFragment) obj).getActivity();
                    if (accountWizardActivity != null) {
                        accountWizardActivity.finishWizard(false);
                        return;
                    }
                    return;
                }
                // Otherwise the pager steps back one page, e.g. from page 2 to 1. At page 0 the
                // request for -1 is clamped to 0 by ViewPager. A null binding does nothing.
                TaskHolder taskHolder = ((WizardFragment) obj).binding;
                if (taskHolder != null) {
                    ViewPager viewPager = (WizardViewPager) taskHolder.extra;
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    return;
                }
                return;
            case 3:
                DeviceSettingsFragment deviceSettingsFragment = (DeviceSettingsFragment) obj;
                FragmentBinding fragmentBinding = deviceSettingsFragment.binding;
                if (fragmentBinding != null) {
                    // Kind 3: when X0().E() is 1, the main scroll view becomes the app bar target
                    // again, the container is hidden (8 is View.GONE) and this action is disabled,
                    // all before X0().S() runs. With any other value, only X0().S() runs.
                    if (deviceSettingsFragment.getChildFragmentManager().getBackStackEntryCount() == 1) {
                        deviceSettingsFragment.setAppBarScrollTarget((NestedScrollView) fragmentBinding.scrollView);
                        ((FragmentContainerView) fragmentBinding.container).setVisibility(8);
                        setEnabled(false);
                    }
                    deviceSettingsFragment.getChildFragmentManager().popBackStack();
                    return;
                }
                return;
            case 4:
                ret = LinkDeviceExportSideActivity.STABLE;
                // Kinds 4 and 5 only log and hand over to the activity's exitFlow.
                Log.i("LinkDeviceExportSideActivity", "Back button pressed.");
                ((LinkDeviceExportSideActivity) obj).exitFlow();
                return;
            case 5:
                ret = LinkDeviceImportSideActivity.STABLE;
                Log.i("LinkDeviceImportSideActivity", "Back button pressed.");
                ((LinkDeviceImportSideActivity) obj).exitFlow();
                return;
            // Kind 6 writes FALSE into the target's state through update.
            case 6:
                ((BackPressTarget) obj).state.setValue(Boolean.FALSE);
                return;
            case 7:
                ChildPaneFragment childPaneFragment = (ChildPaneFragment) obj;
                // Kind 7 calls X0().T() first and only then checks X0().E(). When it reads 0 and
                // the binding is still present, the main view is restored: scroll target, title
                // from a string resource, progress disabled and child container hidden.
                childPaneFragment.getChildFragmentManager().popBackStackImmediate();
                if (childPaneFragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                    ActionBarHolder actionBarHolder = childPaneFragment.binding;
                    if (actionBarHolder != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The button is only shown within a fixed time window.
                        ((ExtendedFloatingActionButton) actionBarHolder.fab).setVisibility(
                                1757304000000L <= currentTimeMillis && currentTimeMillis < 1761969599999L ? 0 : 8);
                        childPaneFragment.setAppBarScrollTarget((NestedScrollView) actionBarHolder.scrollView);
                        childPaneFragment.setTitle(childPaneFragment.getString(R.string.settings_title));
                        childPaneFragment.progress.setEnabled(false);
                        ((FragmentContainerView) actionBarHolder.container).setVisibility(8);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                ShareWithFragment shareWithFragment = (ShareWithFragment) obj;
                SearchView searchView = shareWithFragment.searchView;
                if (searchView != null) {
                    // Kind 8 empties the query, places the cursor at the end of the now empty
                    // field (position 0) and blanks U0, then collapses the view to its icon. Each
                    // step is skipped when searchView is null.
                    searchView.setQuery("", false);
                }
                SearchView searchView2 = shareWithFragment.searchView;
                if (searchView2 != null) {
                    searchView2.setIconified(true);
                    return;
                }
                return;
            default:
                TVImportWizard tVImportWizard = (TVImportWizard) obj;
                ret = TVImportWizard.STABLE;
                // Default kind: the decision rests on the type of the import state currently held
                // by the wizard's view model.
                ImportUiState importState = (ImportUiState) ((WizardViewModelHolder) tVImportWizard.viewModelLazy.getValue()).uiState.flow.getValue();
                // Finished or completed imports end with finishImport(1). A result state passes 1
                // when its result is non-null and 0 otherwise, e.g. a null result gives
                // finishImport(0).
                if (!(importState instanceof ImportTokenState) && !(importState instanceof ImportConfirmState)) {
                    if (importState instanceof ImportDoneState) {
                        tVImportWizard.finishFlow(((ImportDoneState) importState).error != null ? 1 : 0);
                        return;
                    }
                    // Any other state gets a confirmation dialog. An earlier dialog is dismissed
                    // and the field cleared first, so at most one dialog is held.
                    String string = (importState instanceof ImportProgressState || (importState instanceof ImportIdleState) || (importState instanceof ImportAuthState)) ? tVImportWizard.getString(R.string.link_device_exit_message) : tVImportWizard.getString(R.string.link_device_exit_message);
                    Dialog alertDialog2 = tVImportWizard.dialog;
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                    }
                    tVImportWizard.dialog = null;
                    AlertDialogBuilder materialAlertDialogBuilder = new AlertDialogBuilder(tVImportWizard);
                    String title = tVImportWizard.getString(R.string.link_device_exit_title);
                    AlertDialogParams mAlertParams = materialAlertDialogBuilder.params;
                    mAlertParams.title = title;
                    mAlertParams.message = string;
                    // OK goes to DialogClickHandler with kind 18, Cancel has no handler, and
                    // dismissal goes to DismissHandler with kind 4.
                    materialAlertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogClickHandler(tVImportWizard, (byte) 18));
                    materialAlertDialogBuilder.setNegativeButton(android.R.string.cancel, null);
                    mAlertParams.dismissListener = new DismissHandler(tVImportWizard, (byte) 4);
                    // Kept in the field so the next back press can dismiss it before building
                    // another.
                    tVImportWizard.dialog = materialAlertDialogBuilder.create();
                    tVImportWizard.dialog.show();
                    return;
                }
                tVImportWizard.finishFlow(1);
                return;
        }
    }
}
