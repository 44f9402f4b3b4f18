/*
 * Checks the same injection path for MediaPreferenceFragment. The host's component routes the
 * attached fragment to an AppComponent whose AccountService provider returns a fixed static
 * instance. The test adds the fragment with an account id argument and checks the
 * MediaPreferencePresenter holds that service and the context is a ComponentContextWrapper. It
 * then calls onAttach again and checks the presenter object stays the same.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HiltFragmentBaseTest {
    /** A host whose component hands attached media settings screens the app's AccountService. */
    public static class Host extends FragmentActivity implements ComponentHolder {
        /**
         * Static, so the presenter's service can be compared by identity.
         */
        static final AccountService ACCOUNT_SERVICE = new AccountService(java.util.concurrent.Executors.newSingleThreadScheduledExecutor());

        @Override
        public Object generatedComponent() {
            AppComponent app = new AppComponent(null, null);
            app.accountServiceProvider = () -> ACCOUNT_SERVICE;
            return (FragmentComponentSource) fragment -> new ComponentBuilder(app);
        }
    }

    @Test
    public void attachingInjectsThePresenterOnceFromTheAppComponent() {
        FragmentActivity activity = Robolectric.buildActivity(Host.class).setup().get();
        MediaPreferenceFragment fragment = new MediaPreferenceFragment();
        android.os.Bundle args = new android.os.Bundle();
        // Arguments are set before commitNow so they are present when the fragment attaches.
        args.putString(AccountFragment.ACCOUNT_ID_KEY, "account");
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(fragment, MediaPreferenceFragment.TAG).commitNow();

        MediaPreferencePresenter presenter = fragment.presenter;
        assertSame(Host.ACCOUNT_SERVICE, presenter.accountService);
        assertTrue(fragment.getContext() instanceof ComponentContextWrapper);

        // A direct second onAttach repeats attachment; the presenter must be the same object, so
        // injection happens only once.
        fragment.onAttach((android.content.Context) activity);
        assertSame(presenter, fragment.presenter);
    }
}
