/*
 * SwitchConsumer's byte picks its job for one contact held in a FilterState. Kinds 0 and 1 keep a
 * non-empty name and replace an empty one with the contact's address, and kind 2 pairs the name
 * with the contact uri in a ContactBinding. Kind 3 builds a FilterResult from a profile, a name
 * and a status, and when it accepts an error it clears the contact's pendingResult.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** A contact's name as shown, its profile result, and what a failed fetch leaves behind. */
public class SwitchConsumerTest {
    /**
     * JUnit makes a new test instance for each test method, so changes to pendingResult do not
     * carry over between tests.
     */
    private final FilterState contact = new FilterState(new ContactAccount("jami:", "b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0"), false);

    @Test
    public void anEmptyNameFallsBackToTheContactsAddress() {
        for (byte kind : new byte[] {0, 1}) {
            SwitchConsumer name = new SwitchConsumer(contact, kind);
            assertEquals("bob", name.apply_2("bob"));
            // An empty name gives the account's two constructor strings joined together.
            assertEquals("jami:b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0", name.apply_2(""));
        }
        assertEquals(new ContactBinding("bob", contact.uri), new SwitchConsumer(contact, (byte) 2).apply_2("bob"));
    }

    @Test
    public void buildsTheContactsResultAndForgetsAFailedFetch() {
        EmptyResults profile = new EmptyResults("Bob", null, null);
        SwitchConsumer consumer = new SwitchConsumer(contact, (byte) 3);

        FilterResult named = (FilterResult) consumer.create(profile, "bob", Options.AVAILABLE);
        // An empty name becomes a null registeredName, not an empty string.
        FilterResult unnamed = (FilterResult) consumer.create(profile, "", Options.OFFLINE);

        assertSame(contact, named.contact);
        assertEquals("bob", named.registeredName);
        assertEquals(Options.AVAILABLE, named.status);
        assertNull(unnamed.registeredName);

        contact.pendingResult = new Object();
        // A failure clears the pending result, and the exception is not rethrown to the test.
        consumer.accept(new Exception("fetch failed"));
        assertNull(contact.pendingResult);
    }
}
