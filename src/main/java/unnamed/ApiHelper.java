/*
 * Static wrappers that each forward to one platform call. They build a mirror-tiled blur
 * RenderEffect or clear one from a container, shape one space character, construct a context-bound
 * MediaRecorder, and create, copy or set fields on a ContentInfo.Builder. No state is kept, and
 * arguments pass through unchanged.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.widget.FrameLayout;

public abstract class ApiHelper {
    public static RenderEffect createBlurEffect(float radiusX, float radiusY) {
        // When the blur samples past the content's edges, the source is mirrored there.
        return RenderEffect.createBlurEffect(radiusX, radiusY, Shader.TileMode.MIRROR);
    }

    public static PositionedGlyphs shapeText(Paint paint) {
        // Shapes the one-character run " " (start 0, count 1, context 0 to 1), not right-to-left,
        // at origin 0,0. The glyphs therefore depend only on the paint's font settings.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0f, 0f, false, paint);
    }

    public static MediaRecorder newMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static ContentInfo.Builder newContentBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static ContentInfo.Builder copyContentBuilder(ContentInfo info) {
        return new ContentInfo.Builder(info);
    }

    public static void doNothing() {
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) { builder.setFlags(flags); }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clip) { builder.setClip(clip); }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void clearRenderEffect(FrameLayout container) {
        container.setRenderEffect(null);
    }
}
