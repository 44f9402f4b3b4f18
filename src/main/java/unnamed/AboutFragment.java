/*
 * The about screen. Its buttons (DialogClickListener) open the project's web pages, show the
 * InfoDialog, or close the screen.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public class AboutFragment extends Fragment {
    public static final String TAG = LogUtils.getTag(AboutFragment.class);

    /** The activity showing this screen when it is a HostActivity (one with an active dialog); else null. */
    public HostActivity getHostActivity() {
        return getActivity() instanceof HostActivity ? (HostActivity) getActivity() : null;
    }

    /** The project's five links (DialogClickListener actions 0 to 4) and the information button (action 5). */
    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(cx.ring.R.layout.frag_about, container, false);
        int[] buttons = {cx.ring.R.id.about_link_1, cx.ring.R.id.about_link_2, cx.ring.R.id.about_link_3,
                cx.ring.R.id.about_link_4, cx.ring.R.id.about_link_5, cx.ring.R.id.about_info};
        for (int action = 0; action < buttons.length; action++) {
            view.findViewById(buttons[action]).setOnClickListener(new DialogClickListener(this, (byte) action));
        }
        return view;
    }

    /** Opens the address in the app that views it, a browser for web pages. */
    public void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
