/*
 * Checks that removing the only account clears what showed it. On the phone, the home list, the
 * dynamic shortcuts and a home started afterwards are checked. On TV, the home's contacts row, the
 * share-account card and the wizard launch are checked. Each test creates one account, opens the
 * remove option through the settings UI, confirms the dialog and then asserts on views obtained
 * before the removal. AccountScreenTest.flush follows each step, so the daemon's removal events
 * have reached the UI before any assertion. The static click helper sends a header-card click to
 * the TV home's item listener, the way a selection would.
 */
package cx.ring.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutManager;

import androidx.appcompat.app.AlertDialog;
import androidx.leanback.widget.ListRow;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.tv.settings.TVSettingsActivity;
import cx.ring.tv.settings.TVSettingsFragment;

import unnamed.AccountService;
import unnamed.DaemonTestSupport;
import unnamed.HeaderActionItem;
import unnamed.HeaderActionType;
import unnamed.ImageHolder;
import unnamed.PresenterViewHolder;
import unnamed.TVHomeFragment;
import unnamed.TransferFragment;

/** Removing the last account: what showed it (the home's list, the shortcuts, the TV home) shows nothing. */
@RunWith(RobolectricTestRunner.class)
public class LastAccountRemovalTest {
    private final AccountService service = ApplicationHolder.instance.mAccountService;

    @Before
    public void freshDaemon() {
        DaemonTestSupport.freshDaemon();
    }

    @Test
    public void theHomeEmptiesAndTheWizardOpensAlsoAfterANewStart() {
        // A single account with one conversation gives one list row and one dynamic shortcut to
        // lose.
        service.startConversation(DaemonTestSupport.newAccount("phone"));
        AccountScreenTest.flush();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        RecyclerView list = activity.findViewById(R.id.conversation_list);
        ShortcutManager shortcuts = activity.getSystemService(ShortcutManager.class);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, shortcuts.getDynamicShortcuts().size());

        // The account options page opens through the settings UI, and its remove preference asks
        // for a confirmation, which is accepted.
        androidx.preference.PreferenceFragmentCompat options = (androidx.preference.PreferenceFragmentCompat)
                AccountScreenTest.openPage(AccountScreenTest.openSettings(activity), R.id.option_account_options, null);
        options.findPreference(TransferFragment.KEY_REMOVE).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();
        // The list is looked up again rather than reused, so the assertion reads whichever list
        // the activity shows now.
        list = activity.findViewById(R.id.conversation_list);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, shortcuts.getDynamicShortcuts().size());
        // With no account left the home starts the account wizard.
        assertEquals(cx.ring.account.AccountWizardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A home started after the removal must find no conversations or shortcuts, so the removal
        // is checked as persisting and not only as a live update.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.conversation_list)).getAdapter().getItemCount());
        assertEquals(0, shortcuts.getDynamicShortcuts().size());
    }

    @Test
    public void theTvHomeLosesTheAccountAndItsConversationsAndOpensTheWizard() {
        String alice = DaemonTestSupport.newAccount("tv");
        // A contact is added so the TV home has a contacts row to lose, and it sits at row index
        // 1.
        service.addContact(alice, "0123456789abcdef0123456789abcdef01234567", false);
        AccountScreenTest.flush();
        cx.ring.tv.main.HomeActivity activity = Robolectric.buildActivity(cx.ring.tv.main.HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        TVHomeFragment home = (TVHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tv_main_container);
        assertSame(home.contactsRow, home.rowsAdapter.get(1));

        // The header row is kept from before the removal, so its cards can be checked after the
        // removal.
        ListRow header = (ListRow) home.rowsAdapter.get(0);
        // The settings card starts TVSettingsActivity, which is built from the started intent.
        click(activity, HeaderActionType.SETTINGS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        TVSettingsActivity settings = Robolectric.buildActivity(TVSettingsActivity.class, next).setup().get();
        AccountScreenTest.flush();
        TVSettingsFragment page = (TVSettingsFragment) settings.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((TVSettingsFragment.AccountPrefsFragment) page.getChildFragmentManager().getFragments().get(0)).removePreference.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AccountScreenTest.flush();
        assertTrue(service.getAccounts().isEmpty());
        // No row of the home is the contacts row any more.
        for (int r = 0; r < home.rowsAdapter.size(); r++) {
            assertFalse(home.rowsAdapter.get(r) == home.contactsRow);
        }
        // The account card names the removed account no more, and the TV account wizard opens.
        for (int i = 0; i < header.getAdapter().size(); i++) {
            Object item = header.getAdapter().get(i);
            if (((HeaderActionItem) item).type == HeaderActionType.SHARE_ACCOUNT) {
                // A new card is created and bound by the home's own presenter, so the label is the
                // one the home would draw.
                androidx.leanback.widget.Presenter.ViewHolder card = home.cardPresenter.onCreateViewHolder(new android.widget.FrameLayout(activity));
                home.cardPresenter.onBindViewHolder(card, item);
                assertEquals(activity.getString(R.string.tv_action_share_account),
                        ((android.widget.TextView) ((ImageHolder) card.view).getChildAt(1)).getText().toString());
            }
        }
        assertEquals(cx.ring.tv.account.TVAccountWizard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The share card opens nothing, also in a new TV home.
        click(activity, HeaderActionType.SHARE_ACCOUNT);
        assertNull(shadowOf(activity).getNextStartedActivity());
        cx.ring.tv.main.HomeActivity again = Robolectric.buildActivity(cx.ring.tv.main.HomeActivity.class).setup().get();
        AccountScreenTest.flush();
        // A new home with no account starts the wizard itself, so that intent is cleared and the
        // null check then sees only what the share click starts.
        shadowOf(again).clearNextStartedActivities();
        click(again, HeaderActionType.SHARE_ACCOUNT);
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** Clicks the TV home's header card of the type. */
    private static void click(cx.ring.tv.main.HomeActivity activity, HeaderActionType type) {
        // The header is read fresh from the given activity's home, so the method works for any TV
        // home.
        TVHomeFragment home = (TVHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tv_main_container);
        ListRow header = (ListRow) home.rowsAdapter.get(0);
        for (int i = 0; i < header.getAdapter().size(); i++) {
            Object item = header.getAdapter().get(i);
            // Every card of the given type is clicked, not just the first. A fresh ImageHolder
            // acts as the clicked view and the row view holder is null.
            if (((HeaderActionItem) item).type == type) {
                home.getOnItemViewClickedListener().onItemClicked(new PresenterViewHolder(new ImageHolder(activity)), item, null, header);
            }
        }
    }
}
