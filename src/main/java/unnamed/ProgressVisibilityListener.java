/*
 * Hides a progress bar once its drawable is full, keeping the bar on screen for at least its
 * minimum display time.
 */
package unnamed;

import android.os.SystemClock;

public final class ProgressVisibilityListener implements ProgressListener
{
	public final ProgressBarView progressBar;

	public ProgressVisibilityListener(ProgressBarView progressBar)
	{
		this.progressBar = progressBar;
	}

	@Override
	public final void onStateChanged(ViewTransition transition)
	{
		ProgressBarView bar = progressBar;
		// 10000 is the highest drawable level, so this runs only when progress is complete.
		if (bar.getProgressDrawable() != null && bar.getProgressDrawable().getLevel() == 10000)
		{
			final Runnable hide = bar.hideRunnable;
			// 0 is View.VISIBLE, so a bar that is not visible only has its pending hideAction
			// cancelled.
			if (bar.getVisibility() != 0)
			{
				bar.removeCallbacks(bar.hideAction);
			}
			else
			{
				bar.removeCallbacks(hide);
				// Example: shown 300 ms ago with a 500 ms minimum, hide is posted to run 200 ms
				// later rather than at once.
				final long elapsed = SystemClock.uptimeMillis() - bar.startTime;
				final long minTime = bar.minDisplayTime;
				if (elapsed >= minTime)
				{
					hide.run();
				}
				else
				{
					bar.postDelayed(hide, minTime - elapsed);
				}
			}
		}
	}
}
