/*
 * Tests an element against an nth-child or nth-last-child selector of the form step·n+offset,
 * optionally counting only siblings of one element type.
 */
package unnamed;

import java.util.List;

public final class NthChildMatcher implements SelectorCondition {

    public final int step;
    public final int offset;
    public final boolean fromStart;
    public final boolean ofType;
    public final String typeName;

    public NthChildMatcher(int step, int offset, boolean fromStart, boolean ofType,

                           String typeName) {
        this.step = step;
        this.offset = offset;
        this.fromStart = fromStart;
        this.ofType = ofType;
        this.typeName = typeName;
    }

    @Override
    public final String toString() {
        String prefix = this.fromStart ? "" : "last-";
        return this.ofType
                ? String.format("nth-%schild(%dn%+d of type <%s>)", prefix, this.step, this.offset, this.typeName)
                : String.format("nth-%schild(%dn%+d)", prefix, this.step, this.offset);
    }

    @Override
    public final boolean matches(ElementNode node) {
        String targetType = this.typeName;
        // For "of type" with no type name given, only siblings sharing the node's own name are
        // counted.
        if (this.ofType && targetType == null) {
            targetType = node.getNodeName();
        }
        int index = 1;
        int matchIndex = 0;
        ParentNode parent = node.parent;
        TreeNode sibling;
        int i;
        if (parent != null) {
            i = 0;
            for (TreeNode child : (List<TreeNode>) parent.getChildren()) {
                sibling = (ElementNode) child;
                if (child == node) {
                    matchIndex = i;
                }
                if (targetType != null && !sibling.getNodeName().equals(targetType)) {
                    continue;
                }
                i++;
            }
            index = i;
        } else {
            i = 0;
        }
        int ordinal = this.fromStart ? matchIndex + 1 : index - matchIndex;
        int targetOffset = this.offset;
        int modStep = this.step;
        if (modStep == 0) {
            return ordinal == targetOffset;
        }
        int diff = ordinal - targetOffset;
        return diff % modStep == 0 && (Integer.signum(diff) == 0 || Integer.signum(diff) ==
                Integer.signum(modStep));
    }
}
