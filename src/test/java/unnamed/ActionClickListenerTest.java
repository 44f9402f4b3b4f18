/*
 * Checks that an ActionClickListener built with code 0 puts the username screen's view model back
 * at its first editing step, keeping a username already set. The Host activity supplies
 * UsernameFragment's dependencies through ComponentHolder. Its generatedComponent returns a source
 * that builds a ComponentBuilder around an AppComponent, whose account-service provider returns
 * the shared ACCOUNT_SERVICE. AppLog is started inside the test, and its log service is cleared
 * afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    /** A host whose component hands attached username screens an account service. */
    public static class Host extends FragmentActivity implements ComponentHolder {
        /**
         * Being static, this one instance is what every component returns, so the test can compare
         * it with assertSame.
         */
        static final AccountService ACCOUNT_SERVICE = new AccountService(java.util.concurrent.Executors.newSingleThreadScheduledExecutor());

        @Override
        public Object generatedComponent() {
            // Both constructor arguments are null; the test relies only on the account-service
            // provider set below.
            AppComponent app = new AppComponent(null, null);
            app.accountServiceProvider = () -> ACCOUNT_SERVICE;
            return (FragmentComponentSource) fragment -> new ComponentBuilder(app);
        }
    }

    private static UsernameFragment shownUsernameScreen() {
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        UsernameFragment fragment = new UsernameFragment();
        // commitNow attaches the fragment at once, so its view model can be used as soon as this
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, UsernameFragment.TAG).commitNow();
        return fragment;
    }

    private static UsernameUiState state(UsernameFragment fragment) {
        return (UsernameUiState) fragment.getViewModel().state.flow.getValue();
    }

    @After
    public void stopLog() {
        // Clearing the static log service keeps one test's logging from carrying into the next.
        AppLog.mLogService = null;
    }

    @Test
    public void chooseUsernameStartsEditingAndKeepsTheUsername() {
        AppLog.start();
        UsernameFragment fragment = shownUsernameScreen();
        assertSame(Host.ACCOUNT_SERVICE, fragment.getViewModel().accountService);
        fragment.getViewModel().setUsername("alice");

        // The listener is called directly with a null view; the behaviour comes from the byte code
        // 0 given at construction.
        new ActionClickListener(fragment, (byte) 0).onClick(null);

        assertEquals(UsernameStep.EDITING_USERNAME_INITIAL, state(fragment).step);
        assertEquals("alice", state(fragment).username);
    }
}
