/*
 * Binary min-heap of DelayedTasks ordered by compareTo (earliest trigger time first). Each task
 * knows its slot (heapIndex) and its heap (setHeap), so release can remove it in place. Callers
 * hold the heap's lock.
 */
package unnamed;

import java.util.Arrays;

public class HeapOwner {
    /**
     * Null until the first add; it then starts at four slots and doubles, and slots from size
     * onward hold null.
     */
    public DelayedTask[] items;
    public int size;

    public final DelayedTask peek() {
        return items != null && size > 0 ? items[0] : null;
    }

    public final void add(DelayedTask task) {
        // The cast means add only works when this object is a TaskHeap.
        task.setHeap((TaskHeap) this);
        if (items == null) {
            items = new DelayedTask[4];
        } else if (size >= items.length) {
            // Doubling on a full array: the fifth add grows four slots to eight.
            items = Arrays.copyOf(items, size * 2);
        }
        int i = size++;
        items[i] = task;
        task.heapIndex = i;
        siftUp(i);
    }

    public final DelayedTask removeAt(int index) {
        DelayedTask[] a = items;
        DelayedTask removed = a[index];
        size--;
        if (index < size) {
            // The last task fills the hole; it may rank below the hole's parent, so it sifts up,
            // or above a child, so it sifts down, never both.
            swap(index, size);
            int parent = (index - 1) / 2;
            if (index > 0 && a[index].compareTo(a[parent]) < 0) {
                siftUp(index);
            } else {
                siftDown(index);
            }
        }
        // After the swap the removed task sits at the old last slot; clearing it drops the heap's
        // reference.
        a[size] = null;
        removed.setHeap(null);
        // -1 marks the task as in no heap.
        removed.heapIndex = -1;
        return removed;
    }

    private void siftUp(int i) {
        while (i > 0) {
            int parent = (i - 1) / 2;
            // Ties stop the sift, so tasks that compare equal are not moved needlessly.
            if (items[parent].compareTo(items[i]) <= 0) {
                return;
            }
            swap(i, parent);
            i = parent;
        }
    }

    private void siftDown(int i) {
        while (true) {
            int child = 2 * i + 1;
            if (child >= size) {
                return;
            }
            // Takes the smaller child, so the parent moved down stays no greater than both
            // children.
            if (child + 1 < size && items[child + 1].compareTo(items[child]) < 0) {
                child++;
            }
            if (items[i].compareTo(items[child]) <= 0) {
                return;
            }
            swap(i, child);
            i = child;
        }
    }

    private void swap(int i, int j) {
        DelayedTask a = items[i];
        DelayedTask b = items[j];
        items[i] = b;
        // Each swap updates heapIndex with the slot, so removeAt(task.heapIndex) always finds its
        // task.
        b.heapIndex = i;
        items[j] = a;
        a.heapIndex = j;
    }
}
