/*
 * Coalesces side sheet state changes. postStateUpdate stores the latest state and posts one
 * runnable on the sheet's view for the next animation frame.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetStateUpdater {
   public boolean updatePosted;
   public byte pendingState;
   public final TaskRunnable2 updateRunnable;
   public final SideSheetBehavior sheet;

   public SideSheetStateUpdater(SideSheetBehavior sheet) {
      this.sheet = sheet;
      this.updateRunnable = new TaskRunnable2(this, (byte)18);
   }

   public final void postStateUpdate(int state) {
      SideSheetBehavior behavior = this.sheet;
      Reference viewReference = (Reference) LibraryFields.read(behavior, "viewRef");
      // Requests are dropped while the sheet has no live view. While a runnable is already posted,
      // later calls only overwrite pendingState, so they share that one runnable and only the last
      // state is kept.
      if (viewReference != null && viewReference.get() != null) {
         this.pendingState = (byte)state;
         if (!this.updatePosted) {
            View view = (View)viewReference.get();
            TaskRunnable2 runnable = this.updateRunnable;
            view.postOnAnimation((Runnable)runnable);
            this.updatePosted = true;
         }

      }
   }
}
