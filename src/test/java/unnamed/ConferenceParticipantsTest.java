package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.call;
import static unnamed.CallTestSupport.screen;
import static unnamed.CallTestSupport.uri;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import cx.ring.client.CallActivity;
import cx.ring.client.ConversationDetailsActivity;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** A conference's participants on its call screens: a tile each, with its name, and its actions. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceParticipantsTest {
    private String alice;
    private String bob;
    private String carol;

    /** alice calls bob, then carol from carol's details, and each answers on the call screen: the three screens, alice's first. */
    private CallActivity[] threeWayCall() {
        alice = DaemonTestSupport.newAccount("alice-phone");
        bob = CallTestSupport.newContactOf("bob-phone", alice);
        carol = CallTestSupport.newContactOf("carol-phone", alice);
        JamiService.registerName(bob, "bob", "", "secret");
        JamiService.registerName(carol, "carol", "", "secret");
        JamiService.lookupAddress(alice, "", uri(bob));
        JamiService.lookupAddress(alice, "", uri(carol));
        await(() -> "carol".equals(app().mAccountService.getAccount(alice).getContact(ContactAccount.fromString(uri(carol))).username));
        CallActivity[] screens = CallTestSupport.ring(alice, bob, false);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        await(() -> screen(screens[0]).call.session.isOngoing());
        CallActivity carolScreen = CallTestSupport.ring(alice, carol, false)[1];
        screen(carolScreen).binding.callAcceptBtn.performClick();
        CallActivity[] all = {screens[0], screens[1], carolScreen};
        for (CallActivity shown : all) await(() -> tiles(shown).size() == 3);
        return all;
    }

    /** The screen's participant tiles by the name each shows (each with its avatar). */
    private static Map<String, CardView> tiles(CallActivity screen) {
        ViewGroup container = screen.findViewById(cx.ring.R.id.participants_container);
        Map<String, CardView> tiles = new HashMap<>();
        ViewGroup shown = container.getChildCount() > 0 ? (ViewGroup) container.getChildAt(0) : container;
        for (int i = 0; i < shown.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ((CardView) shown.getChildAt(i)).getChildAt(0);
            assertTrue(((ImageView) row.getChildAt(0)).getDrawable() instanceof AvatarDrawable);
            tiles.put(((TextView) row.getChildAt(1)).getText().toString(), (CardView) shown.getChildAt(i));
        }
        return tiles;
    }

    /** A tap on the tile, then the action in its popup. */
    private static void choose(CardView tile, ParticipantAction action) {
        tile.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(action.ordinal()));
    }

    /** The three tiles show their names and avatars; "hang up" on carol ends her call only. */
    @Test
    public void participantTilesAndHangingUpOneParticipant() {
        CallActivity host = threeWayCall()[0];
        Map<String, CardView> tiles = tiles(host);
        assertTrue(tiles.keySet().toString(), tiles.containsKey("bob") && tiles.containsKey("carol"));

        choose(tiles.get("carol"), ParticipantAction.HANGUP);
        assertEquals(app().getString(cx.ring.R.string.participant_hangup),
                ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(ParticipantAction.HANGUP.ordinal()).getTitle().toString());
        await(() -> call(carol) == null);
        assertTrue(call(bob).isOngoing());
        await(() -> tiles(host).size() == 2);
    }

    /** Maximize on carol makes her tile taller; Maximize on her again puts the grid back. */
    @Test
    public void maximizingTheMaximizedParticipantAgainReturnsToTheGrid() {
        CallActivity host = threeWayCall()[0];
        choose(tiles(host).get("carol"), ParticipantAction.MAXIMIZE);
        await(() -> tiles(host).get("carol").getLayoutParams().height > tiles(host).get("bob").getLayoutParams().height);
        choose(tiles(host).get("carol"), ParticipantAction.MAXIMIZE);
        await(() -> tiles(host).get("carol").getLayoutParams().height == tiles(host).get("bob").getLayoutParams().height);
    }

    /** On each screen, Details on each tile opens the details of that participant's conversation: three conversations. */
    @Test
    public void detailsOnEveryTileOpensThatParticipantsConversationDetails() {
        for (CallActivity screen : threeWayCall()) {
            Set<String> opened = new HashSet<>();
            for (CardView tile : tiles(screen).values()) {
                choose(tile, ParticipantAction.DETAILS);
                Intent details = shadowOf(screen).getNextStartedActivity();
                Robolectric.buildActivity(ConversationDetailsActivity.class, details).setup();
                opened.add(details.getStringExtra(IntentParser.KEY_CONVERSATION_URI));
            }
            assertEquals(3, opened.size());
        }
    }

    @After
    public void stopDaemon() {
        app().mDaemonService.stopDaemon();
    }
}
