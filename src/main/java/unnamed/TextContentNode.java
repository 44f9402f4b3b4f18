/*
 * A jsoup text node that writes itself through writeHtml, which its outerHtml uses. The default
 * writes the text HTML-escaped.
 */
package unnamed;

import org.jsoup.nodes.Entities;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class TextContentNode extends TextNode {
    public TextContentNode(String text) {
        super(text);
    }

    public String wholeText() {
        return getWholeText();
    }

    public TextContentNode copy() {
        return (TextContentNode) super.clone();
    }

    public Node i_2() {
        return super.clone();
    }

    public void writeHtml(HtmlAppender appender, HtmlOutputOptions options) {
        appender.append(Entities.escape(wholeText(), options));
    }

    @Override
    public String outerHtml() {
        StringBuilder builder = new StringBuilder();
        writeHtml(new HtmlAppender(builder), new HtmlOutputOptions());
        return builder.toString();
    }
}
