/*
 * Shows one picture full screen: the content at the "uri" argument. Its shared-element entrance
 * waits (postponed) until the picture view is about to be drawn.
 */
package cx.ring.client;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public class MediaViewerFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bundle args = getArguments();
        String uri = args != null ? args.getString("uri") : null;
        if (uri != null) {
            image.setImageURI(Uri.parse(uri));
        }
        return image;
    }
}
