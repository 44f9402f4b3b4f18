/*
 * Consumer that sends each accepted item to one of ten actions, chosen by the kind set at
 * construction, against a fixed target. The actions are a directory filter, adding vCards to an
 * hCard page or an xCard stream writer, hCard element parsing, list appends, VCard and XCardWriter
 * helpers, and DOM child removal. Target and item are cast to the types each kind needs, so a
 * mismatched pair fails with ClassCastException.
 */
package unnamed;

import ezvcard.VCard;
import ezvcard.ValidationWarning;
import ezvcard.io.html.HCardPage;
import ezvcard.io.html.HCardParser;
import ezvcard.io.xml.XCardDocument;
import ezvcard.property.HasAltId;
import ezvcard.property.VCardProperty;
import ezvcard.util.StringUtils;

import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.jsoup.nodes.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.AttributesImpl;

public final class SwitchingConsumer implements Consumer {
    public final byte kind;
    public final Object target;

    public SwitchingConsumer(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object in) {
        byte kind = this.kind;
        Object target = this.target;
        // Kinds 4 and 7 both append the item to the target list. Kind 6 sets a String target as
        // the property's ALTID. Any kind not listed, such as 9, removes the item element from the target
        // element.
        switch (kind) {
            case 0:
                ((DirectoryFilter)target).f(in);
                break;
            case 1:
                ((HCardPage)target).add((VCard)in);
                break;
            case 2:
                ((XCardDocument.XCardDocumentStreamWriter)target).write((VCard)in);
                break;
            case 3:
                // The served HCardParser keeps its element visitor private.
                visit((HCardParser)target, (Element)in);
                break;
            case 4:
                ((ArrayList)target).add((List) in);
                break;
            case 5:
                ((StringBuilder)target).append(StringUtils.NEWLINE).append((VCardProperty)in);
                break;
            case 6:
                ((HasAltId)in).setAltId((String)target);
                break;
            case 7:
                ((List)target).add((ValidationWarning) in);
                break;
            case 8:
                // Copies one DOM attribute, skipping xmlns declarations.
                if (!"xmlns".equals(((Node) in).getLocalName())) {
                    ((AttributesImpl) target).addAttribute(((Node) in).getNamespaceURI(), "", ((Node) in).getLocalName(), "", ((Node) in).getNodeValue());
                }
                break;
            default:
                ((org.w3c.dom.Element)target).removeChild((org.w3c.dom.Element)in);
        }
    }

    /** HCardParser's private visit, looked up on first use. */
    private static volatile Method visitMethod;

    private static void visit(HCardParser parser, Element element) {
        try {
            Method visit = visitMethod;
            if (visit == null) {
                visit = HCardParser.class.getDeclaredMethod("visit", Element.class);
                visit.setAccessible(true);
                visitMethod = visit;
            }
            visit.invoke(parser, element);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
