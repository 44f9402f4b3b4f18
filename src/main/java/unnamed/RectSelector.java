/*
 * Returns the stored Rect: mode 0 returns it as is, while any other mode returns null in place of
 * an empty rectangle.
 */
package unnamed;

import android.graphics.Rect;

public final class RectSelector extends CoroutineUtils
{
	public final byte mode;
	public final Rect rect;

	public RectSelector(Rect rect, byte mode)
	{
		super();
		this.mode = mode;
		this.rect = rect;
	}

	@Override
	public final Rect getRect()
	{
		Rect r;
		final byte currentMode = mode;
		r = rect;
		switch (currentMode)
		{
		case 0:
			break;
		default:
			if (r.isEmpty()) r = null;
			break;
		}

		return r;
	}
}
