/*
 * Click handler whose kind picks one of three actions over loosely typed constructor arguments.
 * Kind 0 and the default both open a local video file in MediaViewerActivity from a fragment,
 * differing in which holder type supplies the fragment and in the log tag on failure; kind 1 opens
 * a collaborative document editor. The payload, extra, owner and anchor are cast per branch, so
 * the caller must pass the types its kind expects, or onClick throws ClassCastException.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cx.ring.client.CollabEditorActivity;
import cx.ring.client.MediaViewerActivity;

import java.io.File;
import java.io.Serializable;

public final class ClickActionListener implements View.OnClickListener
{
	public final byte kind;
	public final Serializable payload;
	public final Context context;
	public final String name;
	public final Object extra;
	public final Object owner;
	public final View anchor;

	public ClickActionListener(Serializable serializable, Context context, String name, Object extra, Object owner, View anchor, byte kind)
	{
		this.kind = kind;
		this.payload = serializable;
		this.context = context;
		this.name = name;
		this.extra = extra;
		this.owner = owner;
		this.anchor = anchor;
	}

	@Override
	public final void onClick(View view)
	{
		byte currentKind = kind;
		View anchorView = anchor;
		Object ownerObject = owner;
		Object extraObject = extra;
		String currentName = name;
		Context ctx = context;
		Serializable data = payload;
		switch (currentKind)
		{
		case 0:
		{
			final File file = (File) data;
			final Bitmap videoThumbnail = (Bitmap) extraObject;
			final Fragment f = ((FragmentHolder) ownerObject).fragment;
			final ImageView imageView = (ImageView) anchorView;
			// A missing file only shows a short toast; no viewer is launched.
			if (!file.exists())
			{
				Toast.makeText(ctx, 2132018598, Toast.LENGTH_SHORT).show();
			}
			else
			{
				try
				{
					String providerTag = FileProviders.TAG;
					// The file is exposed as a content Uri from FileProviders, and the intent
					// grants read permission on it so the viewer activity can open it.
					final Uri fileUri = FileProviders.getUri(ctx, file, currentName, 8);
					final Intent intent;
					// The thumbnail's size is sent as the video dimensions; with no thumbnail both
					// extras are 0.
					final int w = videoThumbnail != null ? videoThumbnail.getWidth() : 0;
					final int h = videoThumbnail != null ? videoThumbnail.getHeight() : 0;
					intent = new Intent(ctx, MediaViewerActivity.class)
						.setAction(Intent.ACTION_VIEW)
						.setDataAndType(fileUri, "video/*")
						.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
						.putExtra("video_width", w)
						.putExtra("video_height", h);
					intent.getClass();

					// Launch options are a scene transition built on the thumbnail ImageView under
					// the shared name "video", converted to a Bundle.
					f.W1(intent, 3006, ((ActivityOptions) TypedActionHandler.fromSceneTransition(f.L1(), imageView, "video").activityOptions).toBundle());
				}
				catch (Exception e)
				{
					ViewBinder.warn(FragmentHolder.TAG, "Failed to open video in MediaViewerActivity", e);
				}
			}
			break;
		}
		case 1:
		{
			final ContactLink cl2 = (ContactLink) data;
			final ContactAccount accountInfo2 = (ContactAccount) extraObject;
			final CollabDocument doc = (CollabDocument) ownerObject;
			final TextView tv = (TextView) anchorView;
			// A read-only link does nothing on click; otherwise the editor intent gets the link
			// name with its account, the document id, and the TextView's text as title, which
			// stays null when the view or its text is absent.
			if (!cl2.readOnly)
			{
				String tag = CollabEditorActivity.TAG;
				ctx.getClass();

				final String docid = doc.documentId;
				String title = null;
				if (tv != null)
				{
					final CharSequence text = tv.getText();
					if (text != null) title = text.toString();
				}

				// A null document id fails here with NullPointerException before any activity is
				// started.
				docid.getClass();
				final ContactRequest key = new ContactRequest(currentName, accountInfo2);
				ctx.startActivity(BackendRunner.createIntent(ctx, key, docid, title));
			}
			break;
		}
		default:
		{
			final File file2 = (File) data;
			final Bitmap videoThumbnail2 = (Bitmap) extraObject;
			final Fragment f2 = ((FragmentOwner) ownerObject).fragment;
			final ImageView imageView2 = (ImageView) anchorView;
			if (!file2.exists())
			{
				Toast.makeText(ctx, 2132018598, Toast.LENGTH_SHORT).show();
			}
			else
			{
				try
				{
					String providerTag2 = FileProviders.TAG;
					final Uri fileUri2 = FileProviders.getUri(ctx, file2, currentName, 8);
					final Intent intent2;
					final int w2 = videoThumbnail2 != null ? videoThumbnail2.getWidth() : 0;
					final int h2 = videoThumbnail2 != null ? videoThumbnail2.getHeight() : 0;
					intent2 = new Intent(ctx, MediaViewerActivity.class)
						.setAction(Intent.ACTION_VIEW)
						.setDataAndType(fileUri2, "video/*")
						.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
						.putExtra("video_width", w2)
						.putExtra("video_height", h2);
					intent2.getClass();

					f2.W1(intent2, 3006, ((ActivityOptions) TypedActionHandler.fromSceneTransition(f2.L1(), imageView2, "video").activityOptions).toBundle());
				}
				catch (Exception e)
				{
					// This branch logs under the fixed tag "mm4" instead of FragmentHolder.TAG.
					Log.w("mm4", "Failed to open video in MediaViewerActivity", e);
				}
			}
		}
		}

	}
}
