/*
 * Runs JamiServiceCallable under Robolectric. With kind 2 its call builds a vCard from a uid, a
 * formatted name and a Base64 photo; with kind 1 it depends on AppLog.logService being set.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import ezvcard.VCard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JamiServiceCallableTest {
    @Test
    public void buildsAProfileCardFromIdNameAndPhoto() throws Exception {
        byte[] photo = {1, 2, 3};
        String encoded = Base64.encodeToString(photo, Base64.DEFAULT);

        // The decoded photo must equal the original bytes, and the card must carry no extended
        // properties.
        VCard card = (VCard) new JamiServiceCallable("ring:abc", "Alice", encoded, (byte) 2).call();

        assertEquals("ring:abc", card.getUid().getValue());
        assertEquals("Alice", card.getFormattedName().getValue());
        assertArrayEquals(photo, card.getPhotos().get(0).getData());
        assertTrue(card.getExtendedProperties().isEmpty());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMalformedPhotoFailsTheCard() throws Exception {
        // "A" is a single Base64 character, and the test expects decoding it to fail with
        // IllegalArgumentException, so no card is built.
        new JamiServiceCallable("ring:abc", "Alice", "A", (byte) 2).call();
    }

    @Test(expected = kotlin.UninitializedPropertyAccessException.class)
    public void sendingAMessageNeedsTheLogService() throws Exception {
        // Clearing the log service makes the kind-1 path fail with Kotlin's uninitialized-property
        // error, which shows that this path uses it.
        AppLog.logService = null;
        new JamiServiceCallable("account", "ring:peer", "hello", (byte) 1).call();
    }
}
