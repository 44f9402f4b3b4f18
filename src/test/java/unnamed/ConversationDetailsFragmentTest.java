/*
 * Checks that onCreateView, called with no container and no saved state, inflates the layout,
 * stores the binding with its list, and returns the binding's root.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConversationDetailsFragmentTest {
    @Test
    public void createdViewIsBoundToItsList() {
        ConversationDetailsFragment fragment = new ConversationDetailsFragment();

        View view = fragment.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);

        assertNotNull(fragment.binding);
        assertSame(view, fragment.binding.root);
        assertNotNull(fragment.binding.list);
    }
}
