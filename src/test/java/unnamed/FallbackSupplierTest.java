/*
 * Checks that FallbackSupplier returns its fallback while source is unset, then maps the source's
 * value through its function: a source value of 2 gives "zoom 2".
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FallbackSupplierTest {

    @Test
    public void fallbackUntilSourceIsSetThenMappedSourceValue() {
        FallbackSupplier supplier = new FallbackSupplier("none", value -> "zoom " + value);
        assertEquals("none", supplier.getValue());

        supplier.source = new MainThreadLiveData(2);
        assertEquals("zoom 2", supplier.getValue());
    }
}
