/*
 * Supplier that forwards to an AccountWizardActivity method chosen by mode. Modes 0 and 3 return
 * its default ViewModel factory, modes 1 and 4 its ViewModelStore, and any other mode its default
 * creation extras, returning that result unchanged.
 */
package unnamed;

import cx.ring.account.AccountWizardActivity;

public final class WizardStepSupplier extends ByteValue implements ValueSupplier {
    public final byte mode;
    public final AccountWizardActivity wizardActivity;

    public WizardStepSupplier(AccountWizardActivity accountWizardActivity, byte mode) {
        super(0);
        this.mode = mode;
        this.wizardActivity = accountWizardActivity;
    }

    @Override
    public final Object getItem() {
        switch (this.mode) {
            case 0:
            case 3:
                return this.wizardActivity.getDefaultViewModelProviderFactory();
            case 1:
            case 4:
                return this.wizardActivity.getViewModelStore();
            default:
                return this.wizardActivity.getDefaultViewModelCreationExtras();
        }
    }
}
