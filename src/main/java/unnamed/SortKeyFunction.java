/*
 * Computes a Version's sort key: major, minor and patch packed into one BigInteger, 32 bits
 * apart, so comparing keys orders by major, then minor, then patch.
 */
package unnamed;

import java.math.BigInteger;

import kotlin.jvm.functions.Function0;

public final class SortKeyFunction implements Function0 {
    public final Version version;
    public final byte kind;

    public SortKeyFunction(Version version, byte kind) {
        this.version = version;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Version v = this.version;
        return BigInteger.valueOf(v.major).shiftLeft(32).or(BigInteger.valueOf(v.minor)).shiftLeft(32).or(BigInteger.valueOf(v.patch));
    }
}
