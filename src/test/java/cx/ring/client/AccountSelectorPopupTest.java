/*
 * Checks the home screen's account spinner with two accounts, where the second is deactivated and
 * holds the only conversation. Opening the popup and laying out its list must give three rows in
 * order: each account with its status text, then the import footer. Picking the second row must
 * make that account current and bring its conversation into the home list.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.valdedor.daemon.JamiService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;

import unnamed.AccountService;
import unnamed.DaemonTestSupport;

/** The home screen's account selector, tapped open: its popup lists the accounts and the footer. */
@RunWith(RobolectricTestRunner.class)
public class AccountSelectorPopupTest {

    /**
     * Runs before each test, so each one starts from whatever DaemonTestSupport.freshDaemon sets
     * up.
     */
    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @Test
    public void thePopupListsEachAccountWithItsStateAndTheFooterAndAPickSwitchesTheList() {
        AccountService service = ApplicationHolder.instance.mAccountService;
        // Both accounts come from the same template; the first one added is the current account,
        // as the assertion below checks.
        String alice = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        String bob = JamiService.addAccount(JamiService.getAccountTemplate("RING"));
        // Turning off bob's registration is what makes his popup row read offline while alice's
        // reads ready.
        JamiService.sendRegister(bob, false);
        // bob gets the only conversation, so the list is empty while alice is current and holds
        // one row after the switch.
        service.startConversation(bob);
        HomeActivityTest.flush();
        // The activity is built only after both accounts exist, so its spinner lists both.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.flush();
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        assertEquals(alice, service.getCurrentAccount().accountId);
        assertEquals(0, list.getAdapter().getItemCount());

        Spinner selector = activity.findViewById(R.id.account_spinner);
        selector.performClick();
        HomeActivityTest.flush();
        // The spinner's popup is reached by reflection to get the list view it shows; the field
        // name must match the spinner class in use.
        ListView popup = ((androidx.appcompat.widget.ListPopupWindow) ReflectionHelpers.getField(selector, "mPopup")).getListView();
        // The popup list has no child rows until it is measured and laid out: exactly 480 wide and
        // at most 800 tall is room for all three rows.
        popup.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        popup.layout(0, 0, 480, 800);
        HomeActivityTest.flush();
        // Two account rows, then the footer row.
        assertEquals(3, popup.getChildCount());
        assertEquals(activity.getString(R.string.account_status_ready), status(popup.getChildAt(0), R.id.account_status));
        assertEquals(activity.getString(R.string.account_status_offline), status(popup.getChildAt(1), R.id.account_status));
        // The footer row's text sits under a different view id than the account rows' status.
        assertEquals(activity.getString(R.string.import_account_button_title), status(popup.getChildAt(2), R.id.reg_status));

        // Position 1 with id 1 is bob's row; clicking it through the list view acts as a user's
        // pick.
        popup.performItemClick(popup.getChildAt(1), 1, 1);
        HomeActivityTest.flush();
        assertEquals(bob, service.getCurrentAccount().accountId);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * Reads the text of the view with the given id inside one popup row.
     */
    private static String status(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
