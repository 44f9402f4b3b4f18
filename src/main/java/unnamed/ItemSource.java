/*
 * Read-only access to a counted collection: its size, current position and two backing lists.
 */
package unnamed;

import java.util.List;

public interface ItemSource {
	int getCount();

	int getPosition();

	List list1();

	List list2();
}
