/*
 * ArgumentChecks is built from a byte that picks its kind, or from an object. Kind 1 maps a row of
 * strings to an Interaction with its conversation, and kind 3 summarizes a password preference.
 * Kind 0 applies window insets and yields an ArrayList from apply, kind 5 yields null, and the
 * object form yields EmptyResult.INSTANCE.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import cx.ring.views.PasswordPreference;

import java.util.ArrayList;

import net.valdedor.model.interaction.Interaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArgumentChecksTest {
    @Test
    public void mapsASmartlistRowToAnInteractionWithItsConversation() {
        // Every field arrives as a string; numeric fields such as the id, timestamp and read flag
        // are parsed from it, and the conversation's id and participant come from the same row.
        String[] row = {"7", "alice", "3", "1700000000000", "hi", "TEXT", "SUCCESS", "d1", "1", null,
                "3", "x", "ring:abc"};
        Interaction interaction = (Interaction) new ArgumentChecks((byte) 1).mapRow(null, row);
        assertEquals(7, interaction.id);
        assertEquals("alice", interaction.author);
        assertEquals(1700000000000L, interaction.timestamp);
        assertEquals("TEXT", interaction.type);
        assertEquals(1, interaction.isRead);
        assertEquals(3, interaction.conversation.id);
        assertEquals("ring:abc", interaction.conversation.participant);
    }

    @Test
    public void passwordSummaryHidesTheText() {
        PasswordPreference preference = new PasswordPreference(RuntimeEnvironment.getApplication(), null);
        ArgumentChecks summary = new ArgumentChecks((byte) 3);
        // With no text the summary is the empty string; once text is set, the 15-character
        // password shows as six bullets, so the text itself never appears.
        assertEquals("", summary.provideSummary(preference));
        preference.setText("secret-password");
        assertEquals("••••••", summary.provideSummary(preference));
    }

    @Test
    public void insetsClearOnlyTheTopPadding() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setPadding(1, 2, 3, 4);
        // Even with empty insets the top padding is zeroed and the same insets object is returned,
        // while left and bottom padding stay as set.
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().build();
        assertSame(insets, new ArgumentChecks((byte) 0).onApplyWindowInsets(view, insets));
        assertEquals(0, view.getPaddingTop());
        assertEquals(1, view.getPaddingLeft());
        assertEquals(4, view.getPaddingBottom());
    }

    @Test
    public void applyGivesTheResultOfItsKind() {
        assertTrue(new ArgumentChecks((byte) 0).apply(null) instanceof ArrayList);
        assertNull(new ArgumentChecks((byte) 5).apply(null));
        assertSame(EmptyResult.INSTANCE, new ArgumentChecks(new Object()).apply(null));
        assertNull(EmptyResult.INSTANCE.get("any"));
    }
}
