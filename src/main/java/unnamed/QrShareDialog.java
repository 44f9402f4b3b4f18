/*
 * A dialog with an account's QR code. Its arguments hold what the caller asked for: the pages
 * (ARG_PAGES, a mask: 1 scan, 2 code), the first page (ARG_START_PAGE) and the account address
 * (ARG_URI). The code page shows the QR code of the address (black modules on white) above the
 * address; with both pages, tabs over a pager hold the scanner (ScanFragment) and the code.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import cx.ring.R;


public class QrShareDialog extends DialogFragment {
    public static final String ARG_PAGES = "pages";
    public static final String ARG_START_PAGE = "start_page";
    public static final String ARG_URI = "uri";

    /** A dialog for the address uri, with the given pages and first page (null for the first). */
    public static QrShareDialog newInstance(int pages, Integer startPage, ContactAccount uri) {
        QrShareDialog dialog = new QrShareDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGES, pages);
        if (startPage != null) {
            args.putInt(ARG_START_PAGE, startPage);
        }
        args.putString(ARG_URI, uri.getUri());
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int pages = args.getInt(ARG_PAGES, PAGE_CODE);
        if ((pages & PAGE_SCAN) == 0) {
            return codeView(inflater, args.getString(ARG_URI));
        }
        // The scan page, and the code page if asked: tabs over a pager, opened on the page start_page names (the code page by default).
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TabLayout tabs = new TabLayout(inflater.getContext());
        ViewPager2 pager = new ViewPager2(inflater.getContext());
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return (pages & PAGE_CODE) != 0 ? 2 : 1;
            }

            @Override
            public Fragment createFragment(int position) {
                return position == 0 ? new ScanFragment() : CodePage.of(args.getString(ARG_URI));
            }
        });
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, QR_PAGE_HEIGHT));
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(position == 0 ? R.string.qr_scan_tab : R.string.qr_code_tab)).attach();
        pager.setCurrentItem(args.getInt(ARG_START_PAGE, PAGE_CODE) == PAGE_SCAN ? 0 : 1, false);
        return root;
    }

    /** Page masks: the scanner and the code. */
    public static final int PAGE_SCAN = 1;
    public static final int PAGE_CODE = 2;
    public static final int QR_PAGE_HEIGHT = 900;

    /** The QR code of the address (black modules on white) above the address. */
    public static View codeView(LayoutInflater inflater, String uri) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(inflater.getContext());
        // A margin of 4 modules is the QR writer's default quiet zone.
        Bitmap code = ExportQrFragment.encode(uri, 4);
        if (code != null) {
            image.setImageBitmap(code);
        } else {
            ViewBinder.logError("QrShareDialog", "Can't encode " + uri, null);
        }
        TextView text = new TextView(inflater.getContext());
        text.setText(uri);
        root.addView(image);
        root.addView(text);
        return root;
    }

    /** The code page of the pager. */
    public static final class CodePage extends Fragment {
        static CodePage of(String uri) {
            CodePage page = new CodePage();
            Bundle args = new Bundle();
            args.putString(ARG_URI, uri);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return codeView(inflater, requireArguments().getString(ARG_URI));
        }
    }
}
