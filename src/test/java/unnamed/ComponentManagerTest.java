package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComponentManagerTest {
    public static class HostActivity extends FragmentActivity implements ComponentHolder {
        final List<Fragment> built = new ArrayList<>();

        @Override
        public Object generatedComponent() {
            return (FragmentComponentSource) fragment -> {
                built.add(fragment);
                return "component of " + fragment.getTag();
            };
        }
    }

    private static Fragment attach(FragmentActivity activity) {
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        return fragment;
    }

    @Test
    public void fragmentComponentIsBuiltOnceFromTheHostAndContextLeadsBackToIt() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        Fragment fragment = attach(activity);
        ComponentManager manager = new ComponentManager(fragment);

        Object component = manager.generatedComponent();
        assertEquals("component of f", component);
        assertSame(component, manager.generatedComponent());
        assertEquals(1, activity.built.size());

        ComponentContextWrapper wrapper = new ComponentContextWrapper(fragment.requireContext(), fragment);
        LayoutInflater inflater = (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assertSame(wrapper, inflater.getContext());
        assertSame(inflater, LayoutInflater.from(wrapper));
        assertSame(activity, ComponentManager.findActivity(wrapper));
    }

    @Test
    public void hostWithoutComponentIsRejected() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ComponentManager manager = new ComponentManager(attach(activity));
        assertThrows(IllegalStateException.class, manager::generatedComponent);
    }
}
