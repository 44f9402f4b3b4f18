/*
 * A dialog with an account's QR code. Its arguments hold what the caller asked for: the pages
 * (ARG_PAGES, a mask: 1 scan, 2 code), the first page (ARG_START_PAGE) and the account address
 * (ARG_URI). Only the code page exists here: the QR code of the address (black modules on
 * white) above the address.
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
        String uri = requireArguments().getString(ARG_URI);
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
}
