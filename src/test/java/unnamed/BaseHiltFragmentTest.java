/*
 * Attaches a ContactFragment to a Host activity whose generatedComponent builds an AppComponent
 * with fixed service providers. The tests check that attaching injects a ContactPresenter holding
 * those services and wraps the fragment's context. They also check that attaching to a second
 * activity is refused.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseHiltFragmentTest {
    /** A host whose component hands attached settings screens the app's services. */
    public static class Host extends FragmentActivity implements ComponentHolder {
        /**
         * These are static so that every Host instance and the test itself see the same services
         * the presenter is compared against.
         */
        static final AccountService ACCOUNT_SERVICE = new AccountService(java.util.concurrent.Executors.newSingleThreadScheduledExecutor());
        static final DeviceHardwareService HARDWARE_SERVICE = new DeviceHardwareService(null, null, null, null, null);

        @Override
        public Object generatedComponent() {
            // The runtime-service provider yields null, and each call to the preferences provider
            // makes a new service on this activity.
            AppComponent app = new AppComponent(null, null);
            app.accountServiceProvider = () -> ACCOUNT_SERVICE;
            app.preferencesServiceProvider = () -> new PreferencesService(this);
            app.deviceRuntimeServiceProvider = () -> null;
            app.hardwareServiceProvider = () -> HARDWARE_SERVICE;
            // Each fragment that asks for a component gets a new ComponentBuilder over the same
            // app component.
            return (FragmentComponentSource) fragment -> new ComponentBuilder(app);
        }
    }

    @Test
    public void attachingInjectsThePresenterOnceAndWrapsTheContext() {
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        ContactFragment fragment = new ContactFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, ContactFragment.TAG).commitNow();

        ContactPresenter presenter = fragment.presenter;
        assertSame(Host.ACCOUNT_SERVICE, presenter.accountService);
        assertSame(Host.HARDWARE_SERVICE, presenter.hardwareService);
        assertTrue(fragment.getContext() instanceof ComponentContextWrapper);

        // A second inject keeps the presenter from the first, so injection happens only once.
        fragment.inject();
        assertSame(presenter, fragment.presenter);
    }

    @Test
    public void reattachingToAnotherActivityIsRefused() {
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        ContactFragment fragment = new ContactFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, ContactFragment.TAG).commitNow();

        // Attaching again to the same activity is accepted; only a different activity makes
        // onAttach throw IllegalStateException.
        fragment.onAttach(activity);
        try {
            fragment.onAttach(Robolectric.buildActivity(Host.class).setup().get());
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
