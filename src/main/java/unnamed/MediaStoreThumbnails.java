/*
 * Wraps a ContentResolver for two separate jobs. One looks up the stored video thumbnail data path
 * for a media URI. The other inserts a program entry's values into the preview programs table.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreThumbnails implements ThumbnailQuery, Consumer3 {
  public static final String[] PROJECTION = new String[]{"_data"};

  public final ContentResolver resolver;

  @Override
  public final Cursor queryThumbnail(Uri uri) {
    Uri resolved = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
    String[] strArr = PROJECTION;
    // The URI's last path segment is matched as the video id.
    String[] selectionArgs = new String[]{uri.getLastPathSegment()};
    return this.resolver.query(resolved, strArr, "kind = 1 AND video_id = ?", selectionArgs, null);
  }

  @Override
  public final void accept(Object obj) {
    BaseProgram entry = (ProgramEntry) obj;
    entry.getClass();

    Uri contentUri = PreviewPrograms.CONTENT_URI;
    // The values are copied before "browsable" is removed, so the entry's own ContentValues keep
    // that key.
    ContentValues values = new ContentValues(entry.contentValues);
    values.remove("browsable");
    this.resolver.insert(contentUri, values);
  }

  public MediaStoreThumbnails(ContentResolver resolver_) {
    this.resolver = resolver_;
  }
}
