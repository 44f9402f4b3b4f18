/*
 * Fragment whose view is a ProgressBar created in code rather than inflated.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public final class ProgressFragment extends Fragment {
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The container must be non-null, since its context builds the bar.
        layoutInflater.getClass();
        viewGroup.getClass();
        final Context context = viewGroup.getContext();
        final ProgressBar view = new ProgressBar(context);
        // Fixed 100 by 100 pixel params with gravity value 17 are set only for a FrameLayout
        // container. Other containers get default params.
        if (viewGroup instanceof FrameLayout) {
            view.setLayoutParams(new FrameLayout.LayoutParams(100, 100, 17));
        }
        return view;
    }

    /** Shows the bar while the work goes on. */
    public final void showProgress() {
        final View view = getView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The work is done: the screen ends with RESULT_OK. */
    public final void showSuccess() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /** The work failed: the bar goes and the error's message is shown. */
    public final void showError(final ErrorInfo error) {
        final View view = getView();
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
        final Context context = getContext();
        if (context != null) {
            final String message = error.message != null ? error.message : context.getString(cx.ring.R.string.import_error_generic);
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
