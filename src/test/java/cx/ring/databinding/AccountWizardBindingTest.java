/*
 * Inflates the two account wizard layouts through their view-binding classes with the app theme.
 * Each binding field must be the same view found in the inflated tree, and inflating with attach
 * set to true must add the root to the parent. Binding a tree that lacks required views must throw
 * NullPointerException naming the first missing view.
 */
package cx.ring.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cx.ring.R;

@RunWith(RobolectricTestRunner.class)
public class AccountWizardBindingTest {

    private static LayoutInflater inflater() {
        // Inflation goes through the app theme, so themed views in the layouts resolve their
        // attributes as they do in the app.
        return LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
    }

    @Test
    public void createScreenBindsItsViewsAndAttachesToParent() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        FragAccRingCreateBinding binding = FragAccRingCreateBinding.inflate(inflater(), parent, true);

        assertSame(binding.getRoot(), parent.getChildAt(0));
        assertSame(binding.ringPassword, binding.ringPasswordBox.findViewById(R.id.ring_password));
        assertSame(binding.ringUsername, binding.ringUsernameTxtBox.getEditText());
        // The title sits two levels below the scroll view.
        assertSame(binding.scrollview, binding.title.getParent().getParent());
        binding.ringUsername.setText("alice");
        assertEquals("alice", binding.ringUsername.getText().toString());
    }

    @Test
    public void linkScreenBindsPinAndPasswordFields() {
        FragAccRingLinkBinding binding = FragAccRingLinkBinding.inflate(inflater());

        assertSame(binding.ringAddPin, binding.pinBox.getEditText());
        assertSame(binding.ringExistingPassword, binding.passwordTxtBox.getEditText());
        assertEquals("Link account", binding.linkButton.getText().toString());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        // Only a view with the title id is present, so the expected message reports linkButton as
        // the first missing view.
        RelativeLayout root = new RelativeLayout(RuntimeEnvironment.getApplication());
        TextView title = new TextView(root.getContext());
        title.setId(R.id.title);
        root.addView(title);
        try {
            FragAccRingLinkBinding.bind(root);
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: linkButton", e.getMessage());
        }
    }
}
