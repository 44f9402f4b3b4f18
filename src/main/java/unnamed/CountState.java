/*
 * A counter shared between threads, starting at the value given.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CountState extends AtomicInteger {
    public CountState(int initial) {
        super(initial);
    }
}
