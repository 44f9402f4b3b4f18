/*
 * Wraps either a ready Surface or a SurfaceRequest as a ContactItem with a size and format, and
 * returns a future for the surface based on which constructor built it.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.ListenableFuture;

public final class SurfaceOutput extends ContactItem {
   /**
    * Kind 0 means source holds a Surface and kind 1 means a SurfaceRequest; getSurfaceFuture casts
    * by this value.
    */
   public final byte kind;
   public final Object source;

   public SurfaceOutput(Surface surface, Size size, int format) {
      super(format, size);
      this.kind = 0;
      this.source = surface;
   }

   public SurfaceOutput(SurfaceRequest request, Size size) {
      // Outputs built from a request always use format 34.
      super(34, size);
      this.kind = 1;
      this.source = request;
   }

   @Override
   public final ListenableFuture getSurfaceFuture() {
      byte kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            return AppUtils.wrapNullable((Surface) source);
         default:
            return ((SurfaceRequest) source).future;
      }
   }
}
