/*
 * Orders Size objects by pixel area, ascending by default and reversed when descending is true.
 */
package unnamed;

import android.util.Size;

import java.util.Comparator;

public final class SizeAreaComparator implements Comparator {
	public final boolean descending;

	public SizeAreaComparator(boolean descendingOrder) {
		descending = descendingOrder;
	}

	@Override
	public final int compare(Object first, Object second) {
		Size size = (Size) first;
		Size size1 = (Size) second;
		// Widths and heights are widened to long before multiplying, so large areas cannot
		// overflow. For example, 1920x1080 against 1280x720 gives signum 1, or -1 when descending.
		int signum = Long.signum((long) size.getWidth() * (long) size.getHeight() - (long) size1.getWidth() * (long) size1.getHeight());
		return this.descending ? signum * -1 : signum;
	}
}
