/*
 * An int that threads update atomically through updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * The updater finds its field by the name "value", so renaming that field makes class
 * initialization fail; toString prints the current number.
 */
public final class Mask {
    public static final AtomicIntegerFieldUpdater<Mask> updater = AtomicIntegerFieldUpdater.newUpdater(Mask.class, "value");

    public volatile int value;

    public Mask(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
