/*
 * Touch listener that returns true for every touch, whatever its kind, so the view consumes all
 * touch events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener
{
	public final byte kind;

	public TouchConsumer(byte kind)
	{
		this.kind = kind;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent)
	{
		byte currentKind = kind;
		return true;
	}
}
