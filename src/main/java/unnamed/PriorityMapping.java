/*
 * Two-way mapping between EventPriority and the integers 0 to 2. The HashMap is the source: the
 * static block builds the reverse SparseArray from it, so one entry added there updates both
 * directions. Values not in the table raise errors in both lookups.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
	public static final SparseArray PRIORITY_BY_VALUE;
	public static final HashMap VALUE_BY_PRIORITY;

	static {
		HashMap hashMap = new HashMap();
		VALUE_BY_PRIORITY = hashMap;
		hashMap.put(EventPriority.DEFAULT, 0);
		hashMap.put(EventPriority.VERY_LOW, 1);
		hashMap.put(EventPriority.HIGHEST, 2);

		PRIORITY_BY_VALUE = new SparseArray();
		Set<EventPriority> keys = hashMap.keySet();
		for (EventPriority next : keys) {
			int intValue = ((Integer) hashMap.get(next)).intValue();
			// SparseArray.append also accepts keys out of order, so the unspecified HashMap
			// iteration order still gives a correct reverse table.
			PRIORITY_BY_VALUE.append(intValue, next);
		}
	}

	public static int toValue(EventPriority priority) {
		Integer num = (Integer) VALUE_BY_PRIORITY.get(priority);
		if (num != null) {
			return num.intValue();
		}
		// The return of 0 is reached only if the error helper returns instead of throwing.
		ArgumentChecks.throwIllegalStateFormatted(priority, "PriorityMapping is missing known Priority value ");
		return 0;
	}

	public static EventPriority fromValue(int i) {
		EventPriority priority = (EventPriority) PRIORITY_BY_VALUE.get(i);
		if (priority != null) {
			return priority;
		}
		// For example, 3 has no entry and is rejected as an unknown value.
		ArgumentChecks.throwIllegalArgument(StringFormat.concat(i, "Unknown Priority for value "));
		return null;
	}
}
