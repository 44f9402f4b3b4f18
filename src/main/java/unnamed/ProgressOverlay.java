/*
 * Shows a large spinner centred over container while something loads: TaskRunnable3 kind 1, posted
 * after a delay, adds it when loading is still on, progress is enabled and no spinner was added yet.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ProgressBar;

public final class ProgressOverlay {
    public ViewGroup container;
    public boolean loading;
    public boolean progressEnabled = true;
    public ProgressBar progressBar;
}
