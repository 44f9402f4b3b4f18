/*
 * Kotlin Random backed by a java.util.Random that getRandom supplies: each draw of bitCount bits
 * takes the upper bits of one nextInt.
 */
package unnamed;

import java.util.Random;

public abstract class PlatformRandomBase extends kotlin.random.Random {
    public PlatformRandomBase(int unused) {
    }

    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        return bitCount == 0 ? 0 : getRandom().nextInt() >>> (32 - bitCount);
    }
}
