package unnamed;

import java.io.Serializable;

/**
 * Wraps a disposable instance.
 */
public final class Disposable implements Serializable {

    public final Disposable2 value;

    /**
     * Constructor that wraps a disposable reference.
     *
     * @param value the Disposable instance to wrap (not verified)
     */
    public Disposable(Disposable2 value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "NotificationLite.Disposable[" + value + "]";
    }
}
