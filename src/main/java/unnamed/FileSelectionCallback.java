/*
 * Activity-result handler for TVHomeAccountCreationFragment, with the branch chosen by kind. Kind
 * 0 finishes the host activity when the result code is -1 (RESULT_OK). Any other kind treats the
 * result as a picked file Uri: it loads the Uri, delivers the result on the main thread to a
 * TaggedDispatcher (kind 0, the fragment's importFrom) or a DispatchingCallback, and adds the subscription to the fragment's
 * disposables.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class FileSelectionCallback implements ActivityResultCallback {
    public final byte kind;
    public final TVHomeAccountCreationFragment owner;

    public FileSelectionCallback(TVHomeAccountCreationFragment owner, byte b) {
        this.kind = b;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        TVHomeAccountCreationFragment fragment = this.owner;
        switch(this.kind) {
            case 0: {
                if(((ActivityResult)result).getResultCode() == -1) {
                    Activity activity = fragment.W0();
                    if(activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                Uri uri = (Uri)result;
                Log.w("TVHomeAccountCreationFragment", "Selected file: " + uri);
                // A null Uri is logged and then ignored, so no load starts.
                if(uri != null) {
                    String tag = FileUtils.TAG;
                    Disposable2 subscription = FileUtils.loadUri(fragment.N1(), uri).observeOn(UiSchedulers.mainThread()).subscribe(new TaggedDispatcher(fragment, (byte)0), new DispatchingCallback(fragment, ((byte)28)));
                    fragment.disposables.add(subscription);
                }
                return;
            }
        }
    }
}
