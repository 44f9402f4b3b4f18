/*
 * Adapts a fixed ListMultimap into a Consumer that forwards it, together with each VCardProperty
 * passed in, to one of three ezvcard helpers chosen by mode: 0, 1, or any other value.
 */
package unnamed;

import ezvcard.VCard;
import ezvcard.io.xml.XCardDocument;
import ezvcard.io.xml.XCardWriter;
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
                VCard.j(properties, property);
                return;
            }
            case 1: {
                XCardDocument.XCardDocumentStreamWriter.a(properties, property);
                return;
            }
            default: {
                XCardWriter.f(properties, property);
            }
        }
    }
}
