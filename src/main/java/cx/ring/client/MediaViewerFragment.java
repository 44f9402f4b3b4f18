/*
 * Shows one picture full screen: the content at the "uri" argument, under a toolbar whose menu
 * shares it, opens it in another app, or copies it to a document the user picks (request 1003).
 * Its shared-element entrance waits (postponed) until the picture view is about to be drawn.
 */
package cx.ring.client;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cx.ring.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CallbackDispatcher;
import unnamed.DispatchAdapter;
import unnamed.DispatchTask3;
import unnamed.FragmentPreDrawListener;
import unnamed.UiSchedulers;

public class MediaViewerFragment extends Fragment {
    /** The picture shown; null without a "uri" argument. */
    public Uri uri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(inflater.getContext());
        toolbar.setId(R.id.toolbar);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView image = new ImageView(inflater.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setTransitionName("picture");
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        Bundle args = getArguments();
        String uri = args != null ? args.getString("uri") : null;
        if (uri != null) {
            this.uri = Uri.parse(uri);
            // The picture is read off the main thread; one that can't be read shows the viewer's error toast.
            ContentResolver resolver = inflater.getContext().getContentResolver();
            Uri picture = this.uri;
            io.reactivex.Single.fromCallable(() -> {
                try (InputStream input = resolver.openInputStream(picture)) {
                    return android.graphics.BitmapFactory.decodeStream(input);
                }
            }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.from(run -> UiSchedulers.mainThread().schedule(run)))
                    .subscribe(image::setImageBitmap, new DispatchAdapter(this, (byte) 7)::accept);
            toolbar.inflateMenu(R.menu.media_viewer);
            toolbar.setOnMenuItemClickListener(new DispatchTask3(this, this.uri, (byte) 0));
        }
        postponeEnterTransition();
        image.getViewTreeObserver().addOnPreDrawListener(new FragmentPreDrawListener(image, this));
        return root;
    }

    /** The document picked to copy the picture to (request 1003) gets its bytes, off the main thread. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1003 || resultCode != -1 || data == null || data.getData() == null || uri == null) {
            return;
        }
        ContentResolver resolver = requireContext().getContentResolver();
        Uri target = data.getData();
        io.reactivex.Completable.fromAction(() -> {
            try (InputStream input = resolver.openInputStream(uri); OutputStream output = resolver.openOutputStream(target)) {
                if (input == null || output == null) {
                    throw new IOException("Can't copy " + uri + " to " + target);
                }
                kotlin.io.ByteStreamsKt.copyTo(input, output, 8192);
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.from(run -> UiSchedulers.mainThread().schedule(run)))
                .subscribe(new CallbackDispatcher(this, (byte) 5)::run, new DispatchAdapter(this, (byte) 7)::accept);
    }
}
