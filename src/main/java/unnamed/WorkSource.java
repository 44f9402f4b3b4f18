/*
 * Where TaggedDelegate variant 12 takes its work from; the delegate keeps it in `secondary` next to
 * a LinkedList of pending items in `primary`.
 */
package unnamed;

public interface WorkSource {
}
