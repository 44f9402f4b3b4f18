/*
 * Shows one local picture (an image type: MediaViewerFragment) or plays one local video full
 * screen: the content uri of the ACTION_VIEW intent. The
 * "video_width" and "video_height" extras (0 when unknown) give the video's size, so the player
 * keeps its aspect ratio from the start; the player view carries the shared element name "video"
 * of the transition the caller started it with.
 */
package cx.ring.client;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

public class MediaViewerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getType();
        if (type != null && type.startsWith("image/") && getIntent().getData() != null) {
            // A picture is shown by MediaViewerFragment, with its toolbar.
            if (savedInstanceState == null) {
                MediaViewerFragment fragment = new MediaViewerFragment();
                Bundle args = new Bundle();
                args.putString("uri", getIntent().getData().toString());
                fragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
            }
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        video.setTransitionName("video");
        int width = getIntent().getIntExtra("video_width", 0);
        int height = getIntent().getIntExtra("video_height", 0);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        root.addView(video, params);
        if (width > 0 && height > 0) {
            // Sized once the frame is laid out: full width, height from the video's aspect ratio (at
            // most the frame's; VideoView itself keeps the ratio inside).
            root.post(() -> {
                params.height = Math.min(root.getHeight(), root.getWidth() * height / width);
                video.setLayoutParams(params);
            });
        }
        setContentView(root);
        Uri uri = getIntent().getData();
        if (uri == null) {
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(video);
        video.setMediaController(controller);
        video.setVideoURI(uri);
        video.setOnPreparedListener(player -> video.start());
    }
}
