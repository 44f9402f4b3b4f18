/*
 * Account screen fragment. onCreateView inflates the layout, finds every required child, builds
 * the binding, wires the toolbar and sets up the add button. onViewCreated then reads the account
 * id from the arguments, fills the pager and links the tabs to it, and passes the id to an
 * AccountDetailsFragment if one is found. onCreateView must store the binding before onViewCreated
 * runs, or the pager setup is skipped; onDestroyView clears it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cx.ring.R;

import java.util.Objects;

public final class AccountFragment extends BindingFragment<AccountPresenter, Object> {
    public static final String TAG = LogUtils.getTag(AccountFragment.class);
    /**
     * The keys are prefixed with the class name, so these arguments cannot collide with keys from
     * other classes.
     */
    public static final String ACCOUNT_ID_KEY = AccountFragment.class.getName() + "accountId";
    public static final String HAS_PASSWORD_KEY = AccountFragment.class.getName() + "hasPassword";

    public FragAccountBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String accountId = requireArguments().getString(ACCOUNT_ID_KEY);
        // A missing account id argument fails here with a NullPointerException before any view
        // setup.
        Objects.requireNonNull(accountId);
        if (binding != null) {
            FragAccountBinding binding = this.binding;
            ViewPager2 pager = binding.pager;
            // ViewPager2 keeps up to 4 pages alive on each side of the current one.
            pager.setOffscreenPageLimit(4);
            pager.setAdapter(new AccountPagerAdapter(this, accountId));
            new TabLayoutMediator(binding.tabs, pager, new TabSelectedListener(this, (byte) 1)).attach();
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(AccountDetailsFragment.TAG);
        // A fragment under this tag that is not an AccountDetailsFragment is treated as absent.
        AccountDetailsFragment detailFragment = fragment instanceof AccountDetailsFragment ? (AccountDetailsFragment) fragment : null;
        if (detailFragment != null) {
            androidx.fragment.app.FragmentManager manager = detailFragment.isAdded() ? detailFragment.getParentFragmentManager() : null;
            // Arguments are replaced only when the fragment has no manager or its state is not saved; the presenter
            // gets the account id in either case.
            if (manager == null || !manager.isStateSaved()) {
                Bundle args = new Bundle();
                args.putString(ACCOUNT_ID_KEY, accountId);
                detailFragment.setArguments(args);
            }
            ((AccountDetailsPresenter) detailFragment.getPresenter()).setAccountId(accountId);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_account, container, false);
        // id always holds the view being looked up, so if, say, the pager is missing, id is
        // R.id.pager when the error is raised.
        int id = R.id.add_btn;
        ExtendedFloatingActionButton addBtn = (ExtendedFloatingActionButton) ViewBinder.findChildViewById(root, R.id.add_btn);
        if (addBtn != null) {
            id = R.id.info_fragment_container;
            FrameLayout infoFragContainer = (FrameLayout) ViewBinder.findChildViewById(root, R.id.info_fragment_container);
            if (infoFragContainer != null) {
                id = R.id.pager;
                ViewPager2 pager = (ViewPager2) ViewBinder.findChildViewById(root, R.id.pager);
                if (pager != null) {
                    id = R.id.tabs;
                    TabLayout tabs = (TabLayout) ViewBinder.findChildViewById(root, R.id.tabs);
                    if (tabs != null) {
                        id = R.id.toolbar;
                        MaterialToolbar toolbar = (MaterialToolbar) ViewBinder.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            FragAccountBinding binding = new FragAccountBinding((CoordinatorLayout) root, addBtn, pager, tabs, toolbar);
                            toolbar.setNavigationOnClickListener(new FragmentClickListener(this, (byte) 0));
                            long now = System.currentTimeMillis();
                            // The add button is only shown within a fixed time range.
                            boolean withinDateRange = now >= 1757304000000L && now < 1761969599999L;
                            if (withinDateRange) {
                                addBtn.setVisibility(View.VISIBLE);
                                addBtn.setOnClickListener(new FragmentClickListener(this, (byte) 1));
                            }
                            this.binding = binding;
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the message names the resource left
        // in id.
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // With the binding cleared, a later onViewCreated skips pager setup until onCreateView
        // builds a new binding.
        binding = null;
    }
}
