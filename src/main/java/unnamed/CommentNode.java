/*
 * Comment node for jsoup output: writeHtml writes its data between "<!--" and "-->", and both clone and
 * i_2 return the superclass's i_2 copy cast to CommentNode.
 */
package unnamed;

public final class CommentNode extends CommentBase {
    public CommentNode(String str) {
        super(str);
    }

    @Override
    public final CommentNode clone() {
        return (CommentNode) super.i_2();
    }

    @Override
    public final org.jsoup.nodes.Node i_2() {
        return (CommentNode) super.i_2();
    }

    @Override
    public final void writeHtml(HtmlAppender viewModelFactoryHelper, HtmlOutputOptions outputSettings) {
        viewModelFactoryHelper.append("<!--").append(getData()).append("-->");
    }
}
