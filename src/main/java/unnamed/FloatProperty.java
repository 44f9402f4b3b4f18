/*
 * A float-valued Property that animators drive. Kind 16 is an indeterminate progress delegate's
 * animation fraction.
 */
package unnamed;

import android.util.Property;

public final class FloatProperty extends Property<Object, Float> {
    public final byte kind;

    public FloatProperty(Class<Float> type, String name, byte kind) {
        super(type, name);
        this.kind = kind;
    }

    @Override
    public Float get(Object object) {
        return ((IndeterminateProgressDelegate) object).startFraction;
    }

    @Override
    public void set(Object object, Float value) {
        ((IndeterminateProgressDelegate) object).startFraction = value;
    }
}
