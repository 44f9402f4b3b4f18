/*
 * A dialog fragment showing a title (none when null) above a view made by its content, with an OK
 * button that hands the entry to the content and a cancel button that only closes it. Re-created
 * by the system (a rotation, a restored process), it has no content and closes.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

public class SimpleDialog extends DialogFragment {
    /** What a SimpleDialog shows and does when confirmed. */
    public interface Content {
        View createView(Context context);

        void onConfirm();
    }

    public final CharSequence title;
    public final Content content;

    public SimpleDialog(CharSequence title, Content content) {
        this.title = title;
        this.content = content;
    }

    /** As the system re-creates it, without a title or content; it then closes (onCreate). */
    public SimpleDialog() {
        this(null, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is the caller's code and can't be saved, so a re-created dialog closes.
        if (content == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(requireContext());
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setView(content.createView(requireContext()));
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> content.onConfirm());
        builder.setNegativeButton(android.R.string.cancel, null);
        return builder.create();
    }
}
