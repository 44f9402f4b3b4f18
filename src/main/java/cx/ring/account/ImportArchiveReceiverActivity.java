/*
 * Receives an account archive shared from another app; when importing it fails, the failure is
 * logged under TAG and the screen closes. The archive is copied into the cache and opened in the
 * account wizard (ModeSwitchingAdapter kind 14); a failure goes to TaggedDispatcher kind 21.
 */
package cx.ring.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AppSchedulers;
import unnamed.ModeSwitchingAdapter;
import unnamed.TaggedDispatcher;

public class ImportArchiveReceiverActivity extends AppCompatActivity {
    public static final String TAG = "ImportArchiveReceiver";

    private Disposable mImportDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri uri = intent.getData() != null ? intent.getData() : (Uri) intent.getParcelableExtra(Intent.EXTRA_STREAM);
        mImportDisposable = Single.fromCallable(() -> {
            File file = new File(getCacheDir(), "import-archive.gz");
            try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        }).subscribeOn(Schedulers.io()).observeOn(AppSchedulers.mainThread())
                .subscribe(file -> new ModeSwitchingAdapter(this, (byte) 14).accept(file), new TaggedDispatcher(this, (byte) 21));
    }

    @Override
    protected void onDestroy() {
        if (mImportDisposable != null) {
            mImportDisposable.dispose();
        }
        super.onDestroy();
    }
}
