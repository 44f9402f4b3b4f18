/*
 * Checks OutputPropertyConsumer, which sets a name/value output property on a JAXP Transformer. In
 * mode 0 a property the transformer rejects throws IllegalArgumentException; in mode 1 it is
 * skipped and the settings made before it remain. The first test serialises a small vCard 4.0 XML
 * document to show the accepted properties took effect.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class VCardXmlTest {
    @Test
    public void outputPropertiesShapeTheWrittenXmlAndBadOnesAreSkipped() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness lets createElementNS place the default xmlns on the root, which the
        // expected string contains.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().newDocument();
        Element vcards = document.createElementNS("urn:ietf:params:xml:ns:vcard-4.0", "vcards");
        document.appendChild(vcards);
        // An empty vcard child serialises as a self-closing tag.
        vcards.appendChild(document.createElementNS("urn:ietf:params:xml:ns:vcard-4.0", "vcard"));

        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        // Omitting the declaration makes the output start directly at <vcards>.
        new OutputPropertyConsumer(transformer, (byte) 0).accept(OutputKeys.OMIT_XML_DECLARATION, "yes");
        // With indenting off there is no whitespace between elements, so the exact string compare
        // holds.
        new OutputPropertyConsumer(transformer, (byte) 1).accept(OutputKeys.INDENT, "no");
        // the transformer refuses an unknown property: mode 1 skips it
        new OutputPropertyConsumer(transformer, (byte) 1).accept("no-such-property", "x");
        StringWriter out = new StringWriter();
        transformer.transform(new DOMSource(document), new StreamResult(out));
        // The refused property left no trace and did not undo the earlier settings.
        assertEquals("<vcards xmlns=\"urn:ietf:params:xml:ns:vcard-4.0\"><vcard/></vcards>", out.toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void modeZeroLetsTheTransformerRefuseAnUnknownProperty() throws Exception {
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        new OutputPropertyConsumer(transformer, (byte) 0).accept("no-such-property", "x");
    }
}
