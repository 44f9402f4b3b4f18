/*
 * Holds a shared fixed frame-rate range of 30 to 30; toString prints fixed text.
 */
package unnamed;

import android.util.Range;

public final class FpsRangeFeature extends FeatureSpec {
   public static final Range fpsRange;

   @Override
   public final FeatureType getType() {
      return FeatureType.FPS_RANGE;
   }

   @Override
   public final String toString() {
      return "FpsRangeFeature(minFps=0, maxFps=0)";
   }

   static {
      Integer idealFps = 30;
      fpsRange = new Range<>(idealFps, idealFps);
   }
}
