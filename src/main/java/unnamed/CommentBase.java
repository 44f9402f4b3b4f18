/*
 * A jsoup comment node that writes itself through writeHtml, which its outerHtml uses.
 */
package unnamed;

import org.jsoup.nodes.Comment;
import org.jsoup.nodes.Node;

public abstract class CommentBase extends Comment {
    public CommentBase(String data) {
        super(data);
    }

    public Node i_2() {
        return super.clone();
    }

    public abstract void writeHtml(HtmlAppender appender, HtmlOutputOptions options);

    @Override
    public String outerHtml() {
        StringBuilder builder = new StringBuilder();
        writeHtml(new HtmlAppender(builder), new HtmlOutputOptions());
        return builder.toString();
    }
}
