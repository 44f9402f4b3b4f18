/*
 * Checks injection into a SmartListFragment attached to an activity whose generatedComponent
 * returns a FragmentComponentSource. Each fragment gets a ComponentBuilder over one AppComponent
 * whose AccountService and ExecutorFactory providers return fixed static instances. After
 * commitNow the fragment's SmartListPresenter must hold those same instances, and its context must
 * be a ComponentContextWrapper. A second inject call must keep the presenter it already has.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cx.ring.fragments.SmartListFragment;

@RunWith(RobolectricTestRunner.class)
public class HiltBaseFragmentTest {
    /** A host whose component hands the conversation list the app's services. */
    public static class Host extends FragmentActivity implements ComponentHolder {
        /**
         * Static, so the test can compare by identity what the presenter received.
         */
        static final AccountService ACCOUNT_SERVICE = new AccountService(java.util.concurrent.Executors.newSingleThreadScheduledExecutor());
        static final ExecutorFactory EXECUTORS = new ExecutorFactory() {
            @Override
            public SchedulerWorker createWorker() {
                return null;
            }
        };

        @Override
        public Object generatedComponent() {
            AppComponent app = new AppComponent(() -> null, null);
            app.accountServiceProvider = () -> ACCOUNT_SERVICE;
            app.executorFactoryProvider = () -> EXECUTORS;
            // Each fragment gets a new ComponentBuilder, but all share the app component
            // configured just above.
            return (FragmentComponentSource) fragment -> new ComponentBuilder(app);
        }
    }

    @Test
    public void attachingInjectsThePresenterOnceFromTheAppComponent() {
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        SmartListFragment fragment = new SmartListFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "smartlist").commitNow();

        SmartListPresenter presenter = fragment.presenter;
        assertSame(Host.ACCOUNT_SERVICE, presenter.accountService);
        assertSame(Host.EXECUTORS, presenter.executorFactory);
        assertTrue(fragment.getContext() instanceof ComponentContextWrapper);

        // Injection runs once per fragment: a second inject call must not swap in a new presenter.
        fragment.inject();
        assertSame(presenter, fragment.presenter);
    }
}
