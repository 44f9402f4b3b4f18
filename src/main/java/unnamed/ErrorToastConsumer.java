/*
 * Serves two stream callbacks for ExportPresenter. As an error consumer it shows a short toast; as
 * a mapping function it turns each File into the presenter's processFile result.
 */
package unnamed;

import android.widget.Toast;

import cx.ring.R;
import java.io.File;

public final class ErrorToastConsumer implements Consumer2, Consumer3 {
    public final ExportPresenter owner;
    public final byte type;

    public ErrorToastConsumer(ExportPresenter exportPresenter, byte b) {
        this.type = b;
        this.owner = exportPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).getClass();
        Toast.makeText(this.owner.getContext(), R.string.error_unhandled_error, 0).show();
    }

    @Override
    public final Object apply(Object obj) {
        // Calling getClass on the file throws NullPointerException for null input before any work
        // is done.
        File file = (File) obj;
        file.getClass();
        String str = ExportPresenter.TAG;
        return this.owner.processFile(file);
    }
}
