/*
 * Runnable that assigns transition names to two matched lists of views: for each index below
 * count, the source view gets the source name and the target view gets the target name at that
 * index.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class TransitionNameSetter implements Runnable {
    public final int count;
    public final ArrayList sourceViews;
    public final ArrayList sourceNames;
    public final ArrayList targetViews;
    public final ArrayList targetNames;

    public TransitionNameSetter(int i, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.count = i;
        this.sourceViews = arrayList;
        this.sourceNames = arrayList2;
        this.targetViews = arrayList3;
        this.targetNames = arrayList4;
    }

    @Override
    public final void run() {
        // All four lists need at least count entries, otherwise get throws
        // IndexOutOfBoundsException partway through, leaving earlier names already set.
        for (int i = 0; i < this.count; i++) {
            View view = (View) this.sourceViews.get(i);
            String str = (String) this.sourceNames.get(i);
            view.setTransitionName(str);
            ((View) this.targetViews.get(i)).setTransitionName((String) this.targetNames.get(i));
        }
    }
}
