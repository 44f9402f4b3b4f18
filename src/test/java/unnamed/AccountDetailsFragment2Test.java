/*
 * A Robolectric test that calls AccountDetailsFragment2.onCreateView by hand, without adding the
 * fragment to the activity, and checks that the view binding exists and that the password row
 * shows its label.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailsFragment2Test {

    @Test
    public void accountDetailsPaneBindsItsRows() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountDetailsFragment2 pane = new AccountDetailsFragment2();
        // The container and saved state are both null; the activity serves only to supply a themed
        // LayoutInflater.
        View root = pane.onCreateView(LayoutInflater.from(activity), null, null);

        assertNotNull(root);
        assertNotNull(pane.viewBinding);
        assertEquals("Password", pane.viewBinding.passwordText.getText().toString());
    }
}
