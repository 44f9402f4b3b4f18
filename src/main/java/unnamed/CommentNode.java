/*
 * Comment node for jsoup output: v writes its data between "<!--" and "-->", and both clone and
 * i_2 return the superclass's i_2 copy cast to CommentNode.
 */
package unnamed;

public final class CommentNode extends CommentBase {
    public CommentNode(String str) {
        super(str);
    }

    @Override
    public final Object clone() {
        return (CommentNode) super.i_2();
    }

    @Override
    public final org.jsoup.nodes.b i_2() {
        return (CommentNode) super.i_2();
    }

    @Override
    public final void v(ViewModelFactoryHelper viewModelFactoryHelper, u51 outputSettings) {
        viewModelFactoryHelper.append("<!--").append(getData()).append("-->");
    }
}
