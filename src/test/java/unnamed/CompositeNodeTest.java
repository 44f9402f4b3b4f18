/*
 * Tests CompositeNode.collectChildren, which adds the node's children, up to childCount, to a
 * WidgetGroup along the given orientation, without adding a widget the group already holds.
 */
package unnamed;

import static org.junit.Assert.*;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import org.junit.Test;

import java.util.ArrayList;

public class CompositeNodeTest {
    @Test
    public void collectChildrenAddsEachUsedChildOnce() {
        // An empty anonymous subclass suffices, since only the inherited children fields and
        // collectChildren are used.
        CompositeNode node = new CompositeNode() {
        };
        ConstraintWidget first = new ConstraintWidget();
        ConstraintWidget second = new ConstraintWidget();
        ConstraintWidget unused = new ConstraintWidget();
        node.children = new ConstraintWidget[] {first, second, unused};
        // Only the first two array slots count as children; unused lies beyond childCount.
        node.childCount = 2;
        WidgetGroup group = new WidgetGroup(ConstraintWidget.HORIZONTAL);
        group.add(first);
        ArrayList<WidgetGroup> groups = new ArrayList<>();

        node.collectChildren(ConstraintWidget.HORIZONTAL, group, groups);

        // first was already in the group and is not added twice; children past childCount are left out.
        assertEquals(2, group.size());
    }
}
