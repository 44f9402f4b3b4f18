package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.CallTestSupport.app;
import static unnamed.CallTestSupport.await;
import static unnamed.CallTestSupport.call;
import static unnamed.CallTestSupport.screen;
import static unnamed.CallTestSupport.uri;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.HashMap;
import java.util.Map;

import cx.ring.client.CallActivity;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** A conference's participants on the host's call screen: a tile each, with its name, and its actions. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceParticipantsTest {
    /** alice calls bob, then carol: the three tiles show their names and avatars; "hang up" on carol ends her call only. */
    @Test
    public void participantTilesAndHangingUpOneParticipant() {
        String alice = DaemonTestSupport.newAccount("alice-phone");
        String bob = CallTestSupport.newContactOf("bob-phone", alice);
        String carol = CallTestSupport.newContactOf("carol-phone", alice);
        JamiService.registerName(bob, "bob", "", "secret");
        JamiService.registerName(carol, "carol", "", "secret");
        JamiService.lookupAddress(alice, "", uri(bob));
        JamiService.lookupAddress(alice, "", uri(carol));
        await(() -> "carol".equals(app().mAccountService.getAccount(alice).getContact(ContactAccount.fromString(uri(carol))).username));
        CallActivity[] screens = CallTestSupport.ring(alice, bob, false);
        screen(screens[1]).binding.callAcceptBtn.performClick();
        await(() -> screen(screens[0]).call.session.isOngoing());
        CallTestSupport.callFromConversation(alice, carol, false);
        await(() -> call(carol) != null && call(carol).state == CallState.RINGING);
        app().mCallService.accept(carol, call(carol).callId);

        ViewGroup container = screens[0].findViewById(cx.ring.R.id.participants_container);
        await(() -> container.getChildCount() > 0 && ((ViewGroup) container.getChildAt(0)).getChildCount() == 3);
        Map<String, CardView> tiles = new HashMap<>();
        ViewGroup shown = (ViewGroup) container.getChildAt(0);
        for (int i = 0; i < shown.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) ((CardView) shown.getChildAt(i)).getChildAt(0);
            assertTrue(((ImageView) row.getChildAt(0)).getDrawable() instanceof AvatarDrawable);
            tiles.put(((TextView) row.getChildAt(1)).getText().toString(), (CardView) shown.getChildAt(i));
        }
        assertTrue(tiles.keySet().toString(), tiles.containsKey("bob") && tiles.containsKey("carol"));

        tiles.get("carol").performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(app().getString(cx.ring.R.string.participant_hangup), menu.getMenu().getItem(ParticipantAction.HANGUP.ordinal()).getTitle().toString());
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(ParticipantAction.HANGUP.ordinal()));
        await(() -> call(carol) == null);
        assertTrue(call(bob).isOngoing());
        await(() -> ((ViewGroup) container.getChildAt(0)).getChildCount() == 2);
    }

    @After
    public void stopDaemon() {
        app().mDaemonService.stopDaemon();
    }
}
