/*
 * The screen where the user chooses a username for the current account. Its view model
 * (UsernameViewModel) is kept per fragment and gets the account service from the app component
 * when the fragment is attached.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

public final class UsernameFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(UsernameFragment.class);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ComponentBuilder component = (ComponentBuilder) new ComponentManager(this).generatedComponent();
        getViewModel().accountService = (AccountService) component.singletonComponent.accountServiceProvider.get();
    }

    public UsernameViewModel getViewModel() {
        return new ViewModelProvider(this).get(UsernameViewModel.class);
    }
}
