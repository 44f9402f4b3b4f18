/*
 * Covers ValueKind, whose byte mode selects a role. Mode 0 turns a jsoup document into a ShareData
 * link preview for the stored URL, and mode 4 pairs the stored name with a byte array. Other modes
 * act as predicates, matching an account id or passing the stored text to a Matchable. toString
 * prints named constants bare and a constructed label inside angle brackets.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.jsoup.Jsoup;
import org.junit.Test;

public class ValueKindTest {
    @Test
    public void linkPreviewReadsOpenGraphTags() {
        String html = "<html><head><title>Plain</title>"
                + "<meta property=\"og:title\" content=\"OG Title\">"
                + "<meta property=\"og:description\" content=\"OG desc\">"
                + "<meta property=\"og:image\" content=\"https://h.example/i.png\"></head></html>";
        // Open Graph tags win over the plain title, and the stored string becomes baseUrl.
        ShareData preview = (ShareData) new ValueKind("https://h.example/", (byte) 0).apply(Jsoup.parse(html));
        assertEquals("OG Title", preview.title);
        assertEquals("OG desc", preview.description);
        assertEquals("https://h.example/i.png", preview.imageUrl);
        assertEquals("https://h.example/", preview.baseUrl);
    }

    @Test
    public void linkPreviewFallsBackWhenOpenGraphIsEmptyOrMissing() {
        // An og:title with empty content counts as missing, so the title falls back.
        String html = "<html><head><title>  Page \n Title </title>"
                + "<meta property=\"og:title\" content=\"\">"
                + "<meta name=\"description\" content=\"Meta desc\">"
                + "<link rel=\"image_src\" href=\"a.png\"></head></html>";
        ShareData preview = (ShareData) new ValueKind("u", (byte) 0).apply(Jsoup.parse(html));
        // The fallback title has leading, trailing and inner whitespace, including the newline,
        // collapsed to "Page Title".
        assertEquals("Page Title", preview.title);
        assertEquals("Meta desc", preview.description);
        // The image_src href is returned as written, not resolved against the stored URL.
        assertEquals("a.png", preview.imageUrl);

        // With no usable tags every field is an empty string rather than null.
        ShareData bare = (ShareData) new ValueKind("u", (byte) 0).apply(Jsoup.parse("<p>x</p>"));
        assertEquals("", bare.title);
        assertEquals("", bare.description);
        assertEquals("", bare.imageUrl);
    }

    @Test
    public void exportKindPairsNameWithBytes() {
        byte[] data = {1, 2, 3};
        NamedBytes named = (NamedBytes) new ValueKind("export.zip", (byte) 4).apply(data);
        assertEquals("export.zip", named.name);
        assertArrayEquals(data, named.bytes);
    }

    @Test
    public void testMatchesAccountIdOrDelegatesToMatchable() {
        DeviceAccount account = new DeviceAccount("abc", Collections.emptyMap(), Collections.emptyMap());
        // Mode 2 accepts the account whose id equals the stored string; mode 3 with "ABC" refuses
        // the same account.
        assertTrue(new ValueKind("abc", (byte) 2).test(account));
        assertFalse(new ValueKind("ABC", (byte) 3).test(account));
        Matchable startsWithQ = text -> text.startsWith("q");
        // Mode 5 hands the stored text to the Matchable; mode 0 with "other" is refused.
        assertTrue(new ValueKind("query", (byte) 5).test(startsWithQ));
        assertFalse(new ValueKind("other", (byte) 0).test(startsWithQ));
    }

    @Test
    public void toStringShowsLabelOrWrapsIt() {
        assertEquals("HINGE", ValueKind.HINGE.toString());
        assertEquals("VERTICAL", ValueKind.VERTICAL.toString());
        // A constructed value prints its label wrapped in angle brackets.
        assertEquals("<NONE>", new ValueKind("NONE", (byte) 9).toString());
    }
}
