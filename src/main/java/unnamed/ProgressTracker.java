/*
 * Progress of a task shown in a progress bar: update shows it, full once completed is set.
 */
package unnamed;

import android.widget.ProgressBar;

public final class ProgressTracker {
    public final ProgressBar bar;
    public int progress;
    public boolean completed;

    public ProgressTracker(ProgressBar bar) {
        this.bar = bar;
    }

    public final void update() {
        bar.setProgress(completed ? bar.getMax() : progress);
    }
}
