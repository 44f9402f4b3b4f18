/*
 * Supplier that forwards to an AccountWizardActivity method chosen by mode. Modes 0 and 3 call
 * v(), modes 1 and 4 call O(), and any other mode calls w(), returning that result unchanged.
 */
package unnamed;

import cx.ring.account.AccountWizardActivity;

public final class WizardStepSupplier extends ByteValue implements ValueSupplier {
    public final byte mode;
    public final AccountWizardActivity wizardActivity;

    public WizardStepSupplier(AccountWizardActivity accountWizardActivity, byte mode) {
        super((int)0);
        this.mode = mode;
        this.wizardActivity = accountWizardActivity;
    }

    @Override
    public final Object getItem() {
        switch (this.mode) {
            case 0:
            case 3:
                return this.wizardActivity.v();
            case 1:
            case 4:
                return this.wizardActivity.O();
            default:
                return this.wizardActivity.w();
        }
    }
}
