/*
 * Hands out the calling thread's ThreadLocalRandom, so each thread draws from its own generator
 * without sharing state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public abstract class RandomSourceBase extends PlatformRandomBase {
   public Random getRandom() {
      Random random = ThreadLocalRandom.current();
      random.getClass();
      return random;
   }

   public RandomSourceBase() {
      super(0);
   }
}
