/*
 * Holds a non-empty, read-only copy of a list of capture stages, so later changes to the caller's
 * list do not affect it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CaptureStageList {
   public final List captureStages;

   public CaptureStageList(List list) {
      if (list != null && !list.isEmpty()) {
         this.captureStages = Collections.unmodifiableList(new ArrayList(list));
      } else {
         ArgumentChecks.throwIllegalArgument("Cannot set an empty CaptureStage list.");
         // Reached only if the helper returns; throw null raises NullPointerException, so an empty
         // or null list never produces an instance.
         throw null;
      }
   }
}
