/*
 * Tests evaluators used with jsoup select. LastOfTypePseudoSelector takes a step and offset as in
 * an+b, and its mode byte picks nth-child from the start (0), from the end (1), nth-of-type (2) or
 * last-of-type (3). AndEvaluator matches only when every part matches, whether used through select
 * or called directly. NthChildMatcher applies the same counting to ParentNode children and can
 * count only same-named siblings.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.junit.Test;

public class SelectorTest {
    /**
     * The div's children in order are p#a, span#b, p#c and span#d, so a and c are the 1st and 3rd
     * children and the first and last p, while c and d are the last of their tags.
     */
    static final String HTML = "<div><p id=a>1</p><span id=b></span><p id=c>2</p><span id=d></span></div>";

    @Test
    public void lastOfTypeSelectsTheLastSiblingOfEachTag() {
        Document doc = Jsoup.parse(HTML);
        // With step 0 and offset 1, mode 3 picks the first element counted from the end among
        // same-tag siblings: the last p and the last span.
        Elements found = doc.body().select(new LastOfTypePseudoSelector(0, 1, (byte) 3));
        assertEquals(Arrays.asList("c", "d"), found.eachAttr("id"));
    }

    @Test
    public void andEvaluatorNeedsEveryPartToMatch() {
        Document doc = Jsoup.parse(HTML);
        ElementEvaluator isP = new ElementEvaluator() {
            @Override
            public boolean matches(Element root, Element element) {
                return element.tagName().equals("p");
            }
        };
        // Both the tag check and last-of-type must hold, so of c and d only the p remains.
        AndEvaluator and = new AndEvaluator(Arrays.asList(isP, new LastOfTypePseudoSelector(0, 1, (byte) 3)));
        assertEquals(Arrays.asList("c"), doc.body().select(and).eachAttr("id"));
        Element a = doc.getElementById("a");
        Element c = doc.getElementById("c");
        // matches is called directly here with a SelectorContext over the document, not through
        // select.
        SelectorContext context = new SelectorContext(doc);
        assertFalse(and.matches(a, context));
        assertTrue(and.matches(c, context));
    }

    @Test
    public void nthChildCountsFromStartOrEndAndByType() {
        Document doc = Jsoup.parse(HTML);
        Element a = doc.getElementById("a");
        Element c = doc.getElementById("c");
        // odd children from the start: 1st and 3rd
        assertTrue(new LastOfTypePseudoSelector(2, 1, (byte) 0).matches(doc, a));
        assertTrue(new LastOfTypePseudoSelector(2, 1, (byte) 0).matches(doc, c));
        // 2nd child from the end is c, not a
        assertTrue(new LastOfTypePseudoSelector(0, 2, (byte) 1).matches(doc, c));
        assertFalse(new LastOfTypePseudoSelector(0, 2, (byte) 1).matches(doc, a));
        // first of type p
        assertTrue(new LastOfTypePseudoSelector(0, 1, (byte) 2).matches(doc, a));
        // a negative step counts down: -n+1 is only the first
        assertFalse(new LastOfTypePseudoSelector(-1, 1, (byte) 0).matches(doc, c));
        assertTrue(new LastOfTypePseudoSelector(-1, 1, (byte) 0).matches(doc, a));
    }

    @Test
    public void svgNthChildOfTypeCountsOnlySameNamedSiblings() {
        // The group holds text, path and text, so the second text is the third child but the
        // second of its type.
        ParentNode group = new ParentNode("g");
        TextMatrixHolder first = new TextMatrixHolder();
        PathSource path = new PathSource();
        TextMatrixHolder second = new TextMatrixHolder();
        group.addChild(first);
        group.addChild(path);
        group.addChild(second);
        // As the checks show, a true third argument counts from the start and a true fourth counts
        // only same-named siblings; step 0 with offset 2 picks the second.
        NthChildMatcher secondText = new NthChildMatcher(0, 2, true, true, null);
        assertFalse(secondText.matches(first));
        assertTrue(secondText.matches(second));
        assertTrue(new NthChildMatcher(0, 2, true, false, null).matches(path));
        assertTrue(new NthChildMatcher(0, 1, false, false, null).matches(second));
        // With the third argument false, the matcher prints as nth-last-child with its step and
        // offset in an+b form.
        assertEquals("nth-last-child(0n+1)", new NthChildMatcher(0, 1, false, false, null).toString());
    }
}
