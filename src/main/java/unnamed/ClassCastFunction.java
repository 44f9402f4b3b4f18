/*
 * Function that casts its argument to the stored class; kind 1 first casts to org.jsoup.nodes.Node,
 * so any other value fails with ClassCastException before the second cast.
 */
package unnamed;

import java.util.function.Function;

public final class ClassCastFunction implements Function {
    public final byte kind;
    public final Class type;

    public ClassCastFunction(Class type, byte b) {
        this.kind = b;
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        switch(this.kind) {
            case 1: {
                return this.type.cast(((org.jsoup.nodes.Node)value));
            }
            default: {
                return this.type.cast(value);
            }
        }
    }
}
