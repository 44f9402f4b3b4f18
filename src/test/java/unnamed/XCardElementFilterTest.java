/*
 * Checks that XCardElementFilter in mode 0 accepts only child elements in the vCard 4.0 XML
 * namespace. The fn element makes that namespace the default and binds x to another one. So of
 * text, x:text and uri, only the unprefixed text and uri pass.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import ezvcard.VCardVersion;
import ezvcard.io.xml.XCardElement;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XCardElementFilterTest {
    @Test
    public void keepsOnlyChildrenInTheVCardNamespace() throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Without namespace awareness, parsed elements carry no namespace to filter on and
        // getLocalName returns null.
        factory.setNamespaceAware(true);
        String ns = VCardVersion.V4_0.getXmlNamespace();
        Document document = factory.newDocumentBuilder().parse(new java.io.ByteArrayInputStream((
                "<fn xmlns='" + ns + "' xmlns:x='urn:other'><text>Alice</text><x:text>other</x:text><uri>u</uri></fn>")
                .getBytes("UTF-8")));
        XCardElement property = new XCardElement(document.getDocumentElement());
        XCardElementFilter filter = new XCardElementFilter(property, (byte) 0);
        List<String> kept = new ArrayList<>();
        for (Node child = property.element().getFirstChild(); child != null; child = child.getNextSibling()) {
            // The markup has no whitespace between children, so every child of fn is an element
            // and the cast holds.
            if (filter.test((Element) child)) {
                kept.add(child.getLocalName() + "=" + child.getTextContent());
            }
        }
        assertEquals("[text=Alice, uri=u]", kept.toString());
    }
}
