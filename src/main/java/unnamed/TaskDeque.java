/*
 * Queue of tasks waiting on an event loop, run first in, first out.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TaskDeque extends ArrayDeque<Object> {
}
