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

    /** Opens the address in the app that views it, a browser for web pages. */
    public void openLink(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
