/*
 * Checks the two consumers that send a vCard profile as a blob: VCardBlobConsumer addresses the
 * conversation's peer, VCardBlobConsumer2 a given contact. In mode 0 they serialise the vCard, and
 * in mode 1 they take an error and send an empty blob instead. A null profile throws before
 * anything is sent. The overridden AccountService records each send rather than transmitting it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import ezvcard.VCard;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import net.valdedor.daemon.Blob;

import org.junit.Test;

/** The profile that goes with a trust request: the loaded vCard, or an empty blob when loading failed. */
public class VCardBlobConsumerTest {
    private static final ContactAccount BOB = new ContactAccount("jami:", "b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0b0");
    private final List<Object[]> sent = new ArrayList<>();
    /**
     * Records conversation, recipient and the blob decoded as UTF-8 text for every sendBlob call.
     */
    private final AccountService service = new AccountService(new ScheduledThreadPoolExecutor(1)) {
        @Override
        public void sendBlob(ConversationModel conversation, ContactAccount contactUri, Blob payload) {
            sent.add(new Object[] {conversation, contactUri, new String(payload.getBytes(), StandardCharsets.UTF_8)});
        }
    };
    /**
     * BOB is the other party of this one-to-one conversation, and so the recipient for the first
     * consumer.
     */
    private final ConversationModel conversation = new ConversationModel("alice", BOB, ConversationMode.OneToOne);

    private static VCard profile() {
        VCard vCard = new VCard();
        vCard.setFormattedName("Alice");
        return vCard;
    }

    @Test
    public void sendsTheProfileToTheConversationPeerOrAnEmptyBlobOnError() {
        // onFontLoaded is overridden empty; the consumer reaches the service through the owner's
        // service field.
        ContactSyncer owner = new ContactSyncer() {
            @Override
            public void onFontLoaded(Typeface typeface) {
            }
        };
        owner.service = service;

        new VCardBlobConsumer(owner, conversation, (byte) 0).accept(profile());
        // The exception is not forwarded; it turns into an empty blob sent to the same peer.
        new VCardBlobConsumer(owner, conversation, (byte) 1).accept(new Exception("no profile"));

        assertEquals(2, sent.size());
        assertEquals(conversation, sent.get(0)[0]);
        assertEquals(BOB, sent.get(0)[1]);
        // Only the FN line is checked, so property order and version lines do not affect the test.
        assertTrue((String) sent.get(0)[2], ((String) sent.get(0)[2]).contains("FN:Alice"));
        assertEquals(BOB, sent.get(1)[1]);
        assertEquals("", sent.get(1)[2]);
    }

    @Test
    public void sendsTheProfileToTheGivenContactOrAnEmptyBlobOnError() {
        Navigator2 owner = new Navigator2(service);
        ContactAccount carol = new ContactAccount("jami:", "ca201ca201ca201ca201ca201ca201ca201ca201");
        // carol differs from BOB, so here the recipient comes from the FilterState, not from the
        // conversation.
        FilterState contact = new FilterState(carol, false);

        new VCardBlobConsumer2(owner, conversation, contact, (byte) 0).accept(profile());
        new VCardBlobConsumer2(owner, conversation, contact, (byte) 1).accept(new Exception("no profile"));

        assertEquals(carol, sent.get(0)[1]);
        assertTrue(((String) sent.get(0)[2]).startsWith("BEGIN:VCARD"));
        assertEquals(carol, sent.get(1)[1]);
        assertEquals("", sent.get(1)[2]);
    }

    @Test(expected = NullPointerException.class)
    public void aMissingProfileSendsNothing() {
        try {
            // accept(null) throws before sendBlob is reached.
            new VCardBlobConsumer2(new Navigator2(service), conversation, new FilterState(BOB, false), (byte) 0).accept(null);
        } finally {
            // Runs while the exception propagates, proving nothing was recorded.
            assertTrue(sent.isEmpty());
        }
    }
}
