/*
 * Adapts a fixed ListMultimap into a Consumer that files each VCardProperty passed in: mode 0
 * under its class, as a VCard keeps its properties, and modes 1 and others under its group, as
 * the xCard document and stream writers group properties before writing them.
 */
package unnamed;

import ezvcard.property.VCardProperty;
import ezvcard.util.ListMultimap;

import java.util.function.Consumer;

public final class VCardWriteConsumer implements Consumer {
    public final byte mode;
    public final ListMultimap properties;

    public VCardWriteConsumer(ListMultimap properties, byte mode) {
        this.mode = mode;
        this.properties = properties;
    }

    @Override
    public final void accept(Object obj) {
        byte mode = this.mode;
        ListMultimap properties = this.properties;
        // The cast throws ClassCastException for any element that is not a VCardProperty.
        VCardProperty property = (VCardProperty)obj;
        switch (mode) {
            case 0: {
                properties.put(property.getClass(), property);
                return;
            }
            case 1: {
                properties.put(property.getGroup(), property);
                return;
            }
            default: {
                properties.put(property.getGroup(), property);
            }
        }
    }
}
