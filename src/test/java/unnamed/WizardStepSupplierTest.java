/*
 * Checks which part of the wizard activity's view model setup WizardStepSupplier returns for each
 * mode byte. Modes 1 and 4 give the activity's ViewModelStore and modes 0 and 3 its default view
 * model factory. Mode 2 gives a CreationExtras carrying the application.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import cx.ring.account.AccountWizardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WizardStepSupplierTest {
    @Test
    public void modesSupplyTheWizardsViewModelParts() {
        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class).create().get();

        ViewModelStore store = wizard.getViewModelStore();
        // assertSame demands the activity's own objects, not copies or newly built ones.
        assertSame(store, new WizardStepSupplier(wizard, (byte) 1).getItem());
        assertSame(store, new WizardStepSupplier(wizard, (byte) 4).getItem());
        assertSame(wizard.getDefaultViewModelProviderFactory(), new WizardStepSupplier(wizard, (byte) 0).getItem());
        assertSame(wizard.getDefaultViewModelProviderFactory(), new WizardStepSupplier(wizard, (byte) 3).getItem());
    }

    @Test
    public void otherModesSupplyCreationExtras() {
        AccountWizardActivity wizard = Robolectric.buildActivity(AccountWizardActivity.class).create().get();

        // The item comes back typed as Object; the cast below is what checks that it is a
        // CreationExtras.
        Object extras = new WizardStepSupplier(wizard, (byte) 2).getItem();

        // The extras carry the application, as the activity's own default extras do.
        assertSame(wizard.getApplication(),
                ((CreationExtras) extras).get(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY));
    }
}
