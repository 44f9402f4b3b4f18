/*
 * Makes a value on first use, for a Lazy; kind picks which. Kind 11: the device list's shared
 * date Formatter, writing into its own StringBuilder in the default locale.
 */
package unnamed;

import java.util.Formatter;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class ValueFactory implements Function0 {
    public final Object owner;
    public final byte kind;

    public ValueFactory(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return new Formatter(new StringBuilder(50), Locale.getDefault());
    }
}
