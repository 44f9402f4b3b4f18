/*
 * SwitchingConsumer is a consumer whose byte chooses what it does with each item, using the object
 * passed alongside the byte. Kind 2 writes each VCard to an XCardDocument writer, kind 5 appends
 * property text to a StringBuilder, kind 7 adds validation warnings to a list, and kind 6 sets the
 * given alt id on a property. The cards come from ez-vcard parsing a small vCard 4.0 text.
 */
package unnamed;

import static org.junit.Assert.*;

import ezvcard.Ezvcard;
import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.io.xml.XCardDocument;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class SwitchingConsumerTest {
    /**
     * vCard lines end in CRLF, as the format requires.
     */
    private static final String CARD = "BEGIN:VCARD\r\nVERSION:4.0\r\nFN:Ada Lovelace\r\nEMAIL:ada@example.org\r\nEND:VCARD\r\n";

    @Test
    public void parsedCardsGoToAnXCardDocumentAndTheirPropertiesToText() {
        List<VCard> cards = Ezvcard.parse(CARD).all();
        XCardDocument document = new XCardDocument();
        // forEach hands each parsed card to the consumer, which writes it through the document's
        // writer.
        cards.forEach(new SwitchingConsumer(document.writer(), (byte) 2));
        assertTrue(document.write().contains("<text>Ada Lovelace</text>"));

        StringBuilder text = new StringBuilder();
        cards.get(0).getProperties().forEach(new SwitchingConsumer(text, (byte) 5));
        assertTrue(text.toString().contains("ada@example.org"));
    }

    @Test
    public void validationWarningsAreCollectedAndAltIdsSet() {
        VCard card = new VCard();
        List<Object> warnings = new ArrayList<>();
        // An empty card is expected to produce at least one warning when checked against version
        // 4.0.
        card.validate(VCardVersion.V4_0).getByProperty(null).forEach(new SwitchingConsumer(warnings, (byte) 7));
        assertFalse(warnings.isEmpty());

        ezvcard.property.Note note = new ezvcard.property.Note("x");
        // Kind 6 applies the string it was built with as the alt id of the property it accepts.
        new SwitchingConsumer("1", (byte) 6).accept(note);
        assertEquals("1", note.getAltId());
    }
}
