/*
 * Checks that ErrorRecovery answers a non-null failure with the very FilterState it was built
 * with, and throws NullPointerException when the failure is null.
 */
package unnamed;

import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ErrorRecoveryTest {
    @Test
    public void aFailureIsReplacedByTheContactsLatestState() {
        FilterState contact = new FilterState(null, false);

        assertSame(contact, new ErrorRecovery(contact, (byte) 0).apply_2(new RuntimeException("lookup failed")));
    }

    @Test(expected = NullPointerException.class)
    public void aMissingFailureIsRejected() {
        new ErrorRecovery(new FilterState(null, false), (byte) 1).apply_2(null);
    }
}
