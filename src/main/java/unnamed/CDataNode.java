/*
 * A text node that writes its whole text wrapped in a CDATA section and reports its node name as
 * #cdata. Each copy path (copy, i_2, clone) returns the superclass copy cast back to CDataNode.
 */
package unnamed;

public final class CDataNode extends TextContentNode {
    public CDataNode(final String text) {
        super(text);
    }

    @Override
    public final String text() {
        return this.wholeText();
    }

    @Override
    public final TextContentNode copy() {
        return (CDataNode)super.copy();
    }

    @Override
    public final org.jsoup.nodes.Node i_2() {
        return (CDataNode)super.copy();
    }

    @Override
    public final CDataNode clone() {
        return (CDataNode)super.copy();
    }

    @Override
    public final String nodeName() {
        return "#cdata";
    }

    @Override
    public final void writeHtml(final HtmlAppender appender, final HtmlOutputOptions options) {
        // The text goes between the CDATA markers exactly as wholeText returns it.
        appender.append("<![CDATA[").append(this.wholeText()).append("]]>");
    }
}
