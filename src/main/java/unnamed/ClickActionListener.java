/*
 * Click handler whose kind picks one of three actions over loosely typed constructor arguments.
 * Kind 0 and the default both open a local video file in MediaViewerActivity from a fragment,
 * differing in what supplies the fragment (kind 0: the owner is the fragment, a FragmentHolder;
 * default: a FragmentOwner holding it) and in the log tag on failure; kind 1 opens
 * a collaborative document editor (payload: the ConversationItem; owner: the
 * CollaborativeDocument). The payload, extra, owner and anchor are cast per branch, so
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

import cx.ring.R;
import cx.ring.client.CollabEditorActivity;
import cx.ring.client.MediaViewerActivity;

import java.io.File;

public final class ClickActionListener implements View.OnClickListener
{
	public final byte kind;
	public final Object payload;
	public final Context context;
	public final String name;
	public final Object extra;
	public final Object owner;
	public final View anchor;

	public ClickActionListener(Object serializable, Context context, String name, Object extra, Object owner, View anchor, byte kind)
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
		Object data = payload;
		switch (currentKind)
		{
		case 0:
		{
			final File file = (File) data;
			final Bitmap videoThumbnail = (Bitmap) extraObject;
			final Fragment f = (FragmentHolder) ownerObject;
			final ImageView imageView = (ImageView) anchorView;
			// A missing file only shows a short toast; no viewer is launched.
			if (!file.exists())
			{
				Toast.makeText(ctx, R.string.file_not_found, Toast.LENGTH_SHORT).show();
			}
			else
			{
				try
				{
					String providerTag = FileShare.AUTHORITY;
					// The file is exposed as a content Uri from FileShare, and the intent
					// grants read permission on it so the viewer activity can open it.
					final Uri fileUri = FileShare.getUriForFile(ctx, file, currentName, 8);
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
					f.startActivityForResult(intent, 3006, ((ActivityOptions) TypedActionHandler.fromSceneTransition(f.requireActivity(), imageView, "video").payload).toBundle());
				}
				catch (Exception e)
				{
					LogUtils.warn(FragmentHolder.TAG, "Failed to open video in MediaViewerActivity", e);
				}
			}
			break;
		}
		case 1:
		{
			final ConversationItem cl2 = (ConversationItem) data;
			final ContactAccount accountInfo2 = (ContactAccount) extraObject;
			final CollaborativeDocument doc = (CollaborativeDocument) ownerObject;
			final TextView tv = (TextView) anchorView;
			// In a read-only conversation (the user left it or was banned) a click does nothing;
			// otherwise the editor intent gets the conversation (name is the account id, extra its
			// address), the document id, and the TextView's text as title, which stays null when
			// the view or its text is absent.
			if (!cl2.readOnly)
			{
				String tag = CollabEditorActivity.TAG;
				ctx.getClass();

				final String docid = doc.id;
				String title = null;
				if (tv != null)
				{
					final CharSequence text = tv.getText();
					if (text != null) title = text.toString();
				}

				// A null document id fails here with NullPointerException before any activity is
				// started.
				docid.getClass();
				final ConversationPath key = new ConversationPath(currentName, accountInfo2);
				ctx.startActivity(BackendRunner.editorIntent(ctx, key, docid, title));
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
				Toast.makeText(ctx, R.string.file_not_found, Toast.LENGTH_SHORT).show();
			}
			else
			{
				try
				{
					String providerTag2 = FileShare.AUTHORITY;
					final Uri fileUri2 = FileShare.getUriForFile(ctx, file2, currentName, 8);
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

					f2.startActivityForResult(intent2, 3006, ((ActivityOptions) TypedActionHandler.fromSceneTransition(f2.requireActivity(), imageView2, "video").payload).toBundle());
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
