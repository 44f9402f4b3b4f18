/*
 * Last export step: a progress indicator while the export finishes, then its outcome as text
 * (showSuccess, or showError with the error's message). The view is built in code.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cx.ring.R;

/**
 * Shows the last export step as a spinner or a line of outcome text, in a layout built in code.
 * shown and error hold the requested state apart from the views, so showProgress, showSuccess or
 * showError may be called before the view exists or after it is destroyed. render then applies the
 * stored state whenever views exist.
 */
public class ExportDoneFragment extends Fragment {
    public ProgressBar progress;
    public TextView message;
    /** What to show once the view exists: 0 progress, 1 success, 2 error. */
    public int shown;
    public ErrorInfo error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        progress = new ProgressBar(inflater.getContext());
        message = new TextView(inflater.getContext());
        message.setGravity(Gravity.CENTER);
        root.addView(progress);
        root.addView(message);
        // Applies any state requested before the view was created.
        render();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the views makes later show calls only store their state until the view is
        // created again.
        progress = null;
        message = null;
    }

    public void showProgress() {
        shown = 0;
        render();
    }

    public void showSuccess() {
        shown = 1;
        render();
    }

    public void showError(ErrorInfo error) {
        this.error = error;
        shown = 2;
        render();
    }

    public void render() {
        // progress stands for both views, since both are set and cleared together.
        if (progress == null) {
            return;
        }
        progress.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
        message.setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
        if (shown == 1) {
            message.setText(R.string.link_device_done);
        } else if (shown == 2) {
            // Falls back to the generic error text when no error or no message was given, for
            // example showError(null).
            message.setText(error != null && error.message != null ? error.message : getString(R.string.import_error_generic));
        }
    }
}
