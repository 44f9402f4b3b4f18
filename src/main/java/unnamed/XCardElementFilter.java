/*
 * Keeps the child elements of an xCard property element that are in that element's vCard XML
 * namespace; both modes apply the same test.
 */
package unnamed;

import ezvcard.io.xml.XCardElement;

import java.util.function.Predicate;

import org.w3c.dom.Element;

public final class XCardElementFilter implements Predicate<Element> {

    public final XCardElement cardElement;
    public final byte mode;

    public XCardElementFilter(XCardElement cardElement, byte mode) {
        this.mode = mode;
        this.cardElement = cardElement;
    }

    @Override
    public final boolean test(Element element) {
        switch (mode) {
            case 0: {
                return cardElement.version().getXmlNamespace().equals(element.getNamespaceURI());
            }
            default: {
                return cardElement.version().getXmlNamespace().equals(element.getNamespaceURI());
            }
        }
    }
}
