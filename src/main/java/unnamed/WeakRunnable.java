/*
 * Runnable acting on a weakly held object and doing nothing once that object has been collected;
 * kind picks the target type and the action. Kind 0 flushes a FlushTarget, 1 and 2 clear a Popup's
 * armed or scheduled flag, 3 applies a Host's pending state, and 4 posts a TransitionStarter for a
 * view holder state.
 */
package unnamed;

import android.os.Handler;

import java.lang.ref.WeakReference;

public final class WeakRunnable implements Runnable
{
	public final byte kind;
	public final WeakReference target;

	public WeakRunnable(FlushTarget target)
	{
		this.kind = 0;
		this.target = new WeakReference<>(target);
	}

	public WeakRunnable(ViewHolderState2 holderState)
	{
		this.kind = 4;
		this.target = new WeakReference<>(holderState);
	}

	public WeakRunnable(Host host)
	{
		this.kind = 3;
		this.target = new WeakReference<>(host);
		// The Host constructor schedules this runnable 200 ms ahead on the host view, so creating
		// one is enough to queue the update.
		host.hostView.postDelayed(this, 200L);
	}

	public WeakRunnable(Popup popup, byte kind)
	{
		this.kind = kind;
		switch (kind)
		{
		case 2:
			this.target = new WeakReference<>(popup);
			break;
		default:
			this.target = new WeakReference<>(popup);
		}
	}

	@Override
	public final void run()
	{
		byte currentKind = kind;
		WeakReference reference = target;
		switch (currentKind)
		{
		case 0:
			if (reference.get() != null)
			{
				((FlushTarget) reference.get()).flush();
			}
			break;
		case 1:
			if (reference.get() != null)
			{
				((Popup) reference.get()).armed = false;
			}
			break;
		case 2:
			if (reference.get() != null)
			{
				((Popup) reference.get()).scheduled = false;
			}
			break;
		case 3:
		{
			final Host host = (Host) reference.get();
			if (host != null)
			{
				host.controller.apply(host.pendingState);
			}
			break;
		}
		default:
		{
			final ViewHolderState2 holderState = (ViewHolderState2) reference.get();
			if (holderState != null)
			{
				(new Handler()).post(new TransitionStarter(holderState, (byte) 1));
			}
		}
		}

	}
}
