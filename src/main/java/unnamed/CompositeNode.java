/*
 * Widget holding a child array of which the first childCount entries are used. collectChildren
 * adds those children to a group without duplicates, then searches each child's dependents for the
 * given orientation.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

import java.util.ArrayList;

public abstract class CompositeNode extends ConstraintWidget {
   public ConstraintWidget[] children;
   public int childCount;

   public final void collectChildren(int orientation, WidgetGroup group, ArrayList groups) {
      int index = 0;

      for(int i = 0; i < this.childCount; ++i) {
         ConstraintWidget child = this.children[i];
         group.add(child);
      }

      while(index < this.childCount) {
         Grouping.findDependents(this.children[index], orientation, groups, group);
         ++index;
      }

   }
}
