/*
 * Runs a paged setup wizard screen. onAttach registers a back-navigation callback. onCreateView
 * inflates the layout, looks up each required child view in turn, and wires a pager adapter, a
 * page-change listener and a tab strip indicator to the pager. formatPageDescription builds the
 * spoken "page X of Y" style text for the pager and for every tab from a list of three page-title
 * resources. The view binding lives only between onCreateView and onDestroyView.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import cx.ring.R;
import cx.ring.views.WizardViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class WizardFragment extends Fragment {

    public static final String TAG = LogUtils.getTag(WizardFragment.class);
    /**
     * Set only once every required view is found in onCreateView, and cleared again in
     * onDestroyView, so it is null whenever no view exists.
     */
    public TaskHolder binding;
    public Fragment hostFragment;

    public final BackNavigationTask backCallback = new BackNavigationTask(this, (byte) 2);

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Passes this fragment and backCallback together to the activity's back dispatcher when the fragment attaches,
        // before any view is created.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_wizard, container, false);
        // Holds the id of the view currently being looked up, so a failed lookup leaves it naming
        // the missing view; if the TabLayout is absent, for example, it is still R.id.wizard_page_indicator when
        // control reaches the error path.
        int pageIndex = R.id.wizard_logo;
        ImageView imageView = (ImageView) ViewBinder.findChildViewById(root, R.id.wizard_logo);
        if (imageView != null) {
            pageIndex = R.id.wizard_page_indicator;
            TabLayout pageIndicator = (TabLayout) ViewBinder.findChildViewById(root, R.id.wizard_page_indicator);
            if (pageIndicator != null) {
                pageIndex = R.id.wizard_pager;
                WizardViewPager viewPager = (WizardViewPager) ViewBinder.findChildViewById(root, R.id.wizard_pager);
                if (viewPager != null) {
                    pageIndex = R.id.wizard_title;
                    TextView textView = (TextView) ViewBinder.findChildViewById(root, R.id.wizard_title);
                    if (textView != null) {
                        TaskHolder binding = new TaskHolder((FrameLayout) root, pageIndicator, viewPager);
                        WizardPagerAdapter pagerAdapter = new WizardPagerAdapter(Objects.requireNonNull(getChildFragmentManager()));
                        // Page-title resources in page order; with three entries size is 3, and
                        // that becomes the Y in every "X of Y" description.
                        List pages = CollectionUtils.listOf(new Integer[]{R.string.wizard_page_1, R.string.wizard_page_2, R.string.wizard_page_3});
                        int size = pages.size();

                        viewPager.setAdapter(pagerAdapter);
                        viewPager.V0 = true;
                        // Keeps one page on each side of the current one alive, so neighbouring
                        // wizard pages are not rebuilt on each swipe.
                        viewPager.setOffscreenPageLimit(1);
                        // The pager starts on page 0, so its first description uses position 0;
                        // the listener added below takes over on later page changes.
                        viewPager.setContentDescription(formatPageDescription(this, pages, size, 0));
                        WizardPageChangeListener listener = new WizardPageChangeListener(this, pagerAdapter,viewPager, pages, size);
                        viewPager.addOnPageChangeListener(listener);
                        pageIndicator.setupWithViewPager(viewPager, false);

                        // Tabs only indicate progress: they are not clickable but stay focusable for accessibility.
                        LinearLayout tabStrip = (LinearLayout)pageIndicator.getChildAt(0);
                        // TabLayout keeps its tab views in its first child, a LinearLayout, so the
                        // tabs are reached through that strip.
                        int tabCount = tabStrip.getChildCount();
                        for (int i = 0; i < tabCount; i++ ) {
                            View tab = tabStrip.getChildAt(i);
                            tab.setClickable(false);
                            tab.setFocusable(true);
                            int tabIndex = i;
                            tab.setImportantForAccessibility(1);
                            // Each tab gets its own position's description, so tab 2 of 3 reads as
                            // the third page even though it cannot be tapped.
                            tab.setContentDescription(formatPageDescription(this, pages, size, tabIndex));
                            tab.setOnTouchListener(new TabTouchListener((byte) 0));
                        }

                        this.binding = binding;
                        return (FrameLayout) binding.payload;
                    }
                }
            }
        }
        // Turns the id left in pageIndex into its resource name, so the error says exactly which
        // view the layout lacks.
        String missingId = root.getResources().getResourceName(pageIndex);
        Preconditions2.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment holds no references to a destroyed view hierarchy.
        this.binding = null;
    }

    /**
     * Formats text R.string.wizard_page_description with the 1-based position, the page count and the page's title.
     * Position 0 of 3 gives the args {1, 3, first title}. When getOrNull yields null for the
     * position, the last page's title is used instead, so an out-of-range position still produces
     * text.
     */
    public static final String formatPageDescription(WizardFragment fragment, List pages, int size, int position) {
        Integer resId = (Integer) UrlUtils.getOrNull(pages, position);
        int pageIndex = resId != null ? resId.intValue() : ((Number) UrlUtils.lastElement(pages)).intValue();
        String pageName = fragment.getString(pageIndex);
        Object[] args = {position + 1, size, pageName};
        String result = fragment.getString(R.string.wizard_page_description, args);
        return result;
    }
}
