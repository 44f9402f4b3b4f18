/*
 * Tests WindowLayoutRegistry against a fake layout component that only records the listeners it is
 * given and told to remove. For an activity, all registered callbacks share one component
 * listener, which is removed only when the last callback for that context is unregistered. Each
 * update on that listener reaches every callback converted to the androidx.window.layout form. A
 * context that is not an activity gets one empty layout at once and never touches the component.
 * Both tests end by checking that consumersByContext is empty.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowLayoutRegistryTest {
    /**
     * Records consumers instead of delivering layouts, so a test pushes an update by calling an
     * added consumer itself.
     */
    static class FakeComponent implements WindowLayoutComponent {
        final List<Consumer<WindowLayoutInfo>> added = new ArrayList<>();
        final List<Consumer<WindowLayoutInfo>> removed = new ArrayList<>();

        @Override
        public void addWindowLayoutInfoListener(Activity activity, Consumer<WindowLayoutInfo> consumer) {
            added.add(consumer);
        }

        @Override
        public void removeWindowLayoutInfoListener(Consumer<WindowLayoutInfo> consumer) {
            removed.add(consumer);
        }
    }

    static class Recorder implements LayoutCallback {
        final List<Object> values = new ArrayList<>();

        @Override
        public void accept(Object value) {
            values.add(value);
        }
    }

    private final FakeComponent component = new FakeComponent();
    /**
     * JUnit builds a new test instance per test method, so each test starts with a fresh component
     * and registry.
     */
    private final WindowLayoutRegistry registry =
            new WindowLayoutRegistry(component, new MultiDispatcher(WindowLayoutRegistryTest.class.getClassLoader()));

    @Test
    public void activityCallbacksShareOneListenerUntilTheLastIsRemoved() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder first = new Recorder();
        Recorder second = new Recorder();

        // Runnable::run as the executor delivers callbacks on the calling thread, so the recorders
        // hold values as soon as accept returns.
        registry.register(activity, Runnable::run, first);
        registry.register(activity, Runnable::run, second);
        assertEquals(1, component.added.size());

        // An extension layout with no features, pushed once, is fanned out to both callbacks.
        component.added.get(0).accept(new WindowLayoutInfo(Collections.emptyList()));
        assertEquals(1, first.values.size());
        assertEquals(1, second.values.size());
        assertTrue(((androidx.window.layout.WindowLayoutInfo) first.values.get(0)).getDisplayFeatures().isEmpty());

        registry.unregister(first);
        assertTrue(component.removed.isEmpty());
        registry.unregister(second);
        // Removal passes the same consumer object that was added, so the two recorded lists
        // compare equal.
        assertEquals(component.added, component.removed);
        assertTrue(registry.consumersByContext.isEmpty());

        // A callback already removed leaves everything unchanged.
        registry.unregister(second);
        assertEquals(1, component.removed.size());
    }

    @Test
    public void otherContextGetsOneEmptyLayoutAtOnceAndNoListener() {
        Context context = RuntimeEnvironment.getApplication();
        Recorder callback = new Recorder();

        // The application context is not an Activity, so no component listener is added and the
        // empty layout is delivered straight away.
        registry.register(context, Runnable::run, callback);

        assertTrue(component.added.isEmpty());
        assertEquals(1, callback.values.size());
        assertTrue(((androidx.window.layout.WindowLayoutInfo) callback.values.get(0)).getDisplayFeatures().isEmpty());
        registry.unregister(callback);
        assertTrue(component.removed.isEmpty());
        assertTrue(registry.consumersByContext.isEmpty());
    }
}
