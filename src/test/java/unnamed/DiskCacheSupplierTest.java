/*
 * Checks that DiskCacheSupplier returns a SingleValueSource per key. Repeated suppliers for one
 * key get the same object, which is also the one held in WaveformCache.cache. Another key gets a
 * different object.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class DiskCacheSupplierTest {
    @Test
    public void theLoadForAKeyIsMadeOnceAndShared() {
        File primary = new File("/tmp/primary");
        File secondary = new File("/tmp/secondary.ogg");
        Object first = new DiskCacheSupplier(primary, secondary, "DiskCacheSupplierTest.a").get();

        assertTrue(first instanceof SingleValueSource);
        assertSame(first, new DiskCacheSupplier(primary, secondary, "DiskCacheSupplierTest.a").get());
        // The cache is static, so this entry outlives the test.
        assertSame(first, WaveformCache.cache.get("DiskCacheSupplierTest.a"));
        assertNotSame(first, new DiskCacheSupplier(primary, secondary, "DiskCacheSupplierTest.b").get());
    }
}
