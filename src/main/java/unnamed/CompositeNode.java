/*
 * Widget holding a child array of which the first childCount entries are used. collectChildren
 * adds those children to a group without duplicates, then searches each child's dependents for the
 * given orientation.
 */
package unnamed;

import java.util.ArrayList;

public abstract class CompositeNode extends ConstraintWidget {
   public ConstraintWidget[] children;
   public int childCount;

   public final void collectChildren(int orientation, DependencyGroup group, ArrayList groups) {
      int index = 0;

      for(int i = 0; i < this.childCount; ++i) {
         ConstraintWidget child = this.children[i];
         if (!group.widgets.contains(child)) {
            group.widgets.add(child);
         }
      }

      while(index < this.childCount) {
         ViewModelFactoryHelper.findDependents(this.children[index], orientation, groups, group);
         ++index;
      }

   }
}
