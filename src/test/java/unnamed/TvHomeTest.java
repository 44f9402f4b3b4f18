/*
 * Robolectric tests that drive the TV home screen and the screens reached from it, each test
 * starting on a freshly restarted daemon with two new accounts. The home is built with
 * Robolectric, and cards are clicked through the fragment's item-click listener using a minimal
 * view holder. Header-card clicks return the intent of the screen they start, and that intent is
 * then used to build the next activity. Between steps, settle() drains the app executor and the
 * main looper, so assertions see the state that background work has produced. Contact-card actions
 * are looked up by their numeric id in the overview row's actions adapter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;

import net.valdedor.daemon.JamiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cx.ring.R;
import cx.ring.tv.settings.TVSettingsActivity;
import cx.ring.tv.settings.TVSettingsFragment;
import cx.ring.application.ApplicationHolder;
import cx.ring.tv.contact.TVContactFragment;
import cx.ring.client.CallActivity;
import cx.ring.tv.account.TVShareActivity;
import cx.ring.tv.account.TVShareFragment;
import cx.ring.tv.main.HomeActivity;
import cx.ring.tv.search.ContactSearchFragment;
import cx.ring.tv.search.SearchActivity;

import androidx.leanback.widget.Action;

/** The TV screens, from the TV launcher, on accounts of the daemon stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TvHomeTest {
    private ApplicationHolder app;
    private String alice;
    private String bob;

    /**
     * Stopping before starting gives each test a daemon with no state left by an earlier one; the
     * two new accounts are then loaded before the test body runs.
     */
    @Before
    public void setUp() {
        app = ApplicationHolder.instance;
        app.mDaemonService.stopDaemon();
        app.mDaemonService.startDaemon();
        alice = DaemonTestSupport.newAccount("alice-tv");
        bob = DaemonTestSupport.newAccount("bob-phone");
        settle();
    }

    @After
    public void tearDown() {
        // Stops the daemon so that accounts and tunnels do not outlive the test.
        app.mDaemonService.stopDaemon();
    }

    /**
     * Each of the three rounds blocks until an empty task sent to the app executor has run, then
     * runs everything pending on the main looper; several rounds give work that passes between the
     * two threads more chances to finish before assertions. A failure inside get() is rethrown as
     * an AssertionError, so the test fails instead of the helper having to declare exceptions.
     */
    private void settle() {
        for (int i = 0; i < 3; i++) {
            try {
                app.mExecutor.submit(() -> { }).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String uriOf(String accountId) {
        // Returns the account's username, which the tests use as its contact URI, for example when
        // adding a contact or comparing a card's raw id.
        return app.mAccountService.getAccount(accountId).getUsername();
    }

    private TVHomeFragment home(HomeActivity activity) {
        return (TVHomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.tv_main_container);
    }

    @Test
    public void homeShowsTheAccountAndItsConversationsAndACardOpensTheContact() {
        // The contact is added before the home is built, so the contacts row already holds Bob's
        // conversation when it is first filled.
        app.mAccountService.addContact(alice, uriOf(bob), false);
        settle();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();

        TVHomeFragment home = home(activity);
        assertSame(app.mAccountService.getAccount(alice), home.presenter.accountSubject.getValue());
        // The home has three rows; index 1 must be the same object as contactsRow, and the card at
        // its start belongs to Alice's account.
        assertEquals(3, home.rowsAdapter.size());
        ListRow row = (ListRow) home.rowsAdapter.get(1);
        assertSame(home.contactsRow, row);
        ContactCardItem card = (ContactCardItem) row.getAdapter().get(0);
        assertEquals(alice, card.conversation.accountId);

        // A throwaway view holder and a null row view holder are enough for the listener; the idle
        // lets the fragment transaction that shows the contact screen commit.
        home.getOnItemViewClickedListener().onItemClicked(
                new PresenterViewHolder(new ImageHolder(activity)), card, null, row);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentByTag(TVContactFragment.TAG);
        assertNotNull(shown);
        assertEquals(card.conversation.uri.asString(), ((TVContactFragment) shown).mConversationPath.conversationUri.asString());
    }

    /** Clicks the header card of the given action on the home screen; the screen it starts. */
    private Intent clickHeader(HomeActivity activity, HeaderActionType type) {
        TVHomeFragment home = home(activity);
        // Walks every row and every item and clicks each header item of the requested type; if no
        // click starts an activity, Robolectric returns null.
        for (int r = 0; r < home.rowsAdapter.size(); r++) {
            ListRow row = (ListRow) home.rowsAdapter.get(r);
            for (int i = 0; i < row.getAdapter().size(); i++) {
                Object item = row.getAdapter().get(i);
                if (item instanceof HeaderActionItem && ((HeaderActionItem) item).type == type) {
                    home.getOnItemViewClickedListener().onItemClicked(
                            new PresenterViewHolder(new ImageHolder(activity)), item, null, row);
                }
            }
        }
        return shadowOf(activity).getNextStartedActivity();
    }

    private static OverviewRow overview(TVContactFragment contact) {
        return (OverviewRow) contact.rowsAdapter.get(0);
    }

    /**
     * Returns the overview action with the given id, or null when the card does not currently
     * offer it, so tests can assert that an action is present or absent.
     */
    private static Action action(TVContactFragment contact, long id) {
        RowItemsAdapter actions = overview(contact).actionsAdapter;
        for (int i = 0; i < actions.size(); i++) {
            if (((Action) actions.get(i)).getId() == id) {
                return (Action) actions.get(i);
            }
        }
        return null;
    }

    @Test
    public void searchFindsARegisteredNameWhoseCardAddsTheContactAndCalls() {
        // Registers a name for Bob so that the search below finds him by that name instead of by
        // his raw id.
        JamiService.registerName(bob, "bobtv", "", "secret");
        settle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        Intent search = clickHeader(home, HeaderActionType.SEARCH);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        ContactSearchFragment fragment = (ContactSearchFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The query is passed straight to the fragment's text-change callback, and settle() waits
        // for the name lookup to produce the result row.
        fragment.onQueryTextChange("bobtv");
        settle();

        ViewHolderBinding results = (ViewHolderBinding) fragment.searchRow.adapter;
        ContactCardItem card = (ContactCardItem) results.items.get(0);
        // The card's raw id must equal Bob's username, which shows that the name resolved to his
        // account; clicking it through the presenter's selection listener opens the contact
        // screen.
        assertEquals(uriOf(bob), card.conversation.uri.getRawRingId());
        ((SelectionListener) results.presenter).listener.onCardClicked(card);
        settle();

        TVContactFragment contact = (TVContactFragment) activity.getSupportFragmentManager().findFragmentByTag(TVContactFragment.TAG);
        // The contact screen shows the same conversation object that the search card held, not a
        // copy.
        assertSame(card.conversation, contact.currentConversation);
        ContactOverviewPresenter actions = (ContactOverviewPresenter) contact.rowsAdapter.getPresenter(overview(contact));
        // In this flow, action 4 makes the searched URI a contact of Alice, and the following
        // assertion checks her contact map.
        actions.listener.onActionClicked(action(contact, 4L));
        settle();
        assertNotNull(app.mAccountService.getAccount(alice).contacts.get(card.conversation.uri.getUri()));

        // Action 0 starts the call screen at once with ACTION_CALL, so no settle is needed before
        // reading the started intent.
        actions.listener.onActionClicked(action(contact, 0L));
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    @Test
    public void aServiceTheContactExposesOpensAsATunnelUntilItIsStopped() throws Exception {
        ExposedServicesViewModel bobServices = new ExposedServicesViewModel();
        // Port 0 makes the system choose a free loopback port, with a backlog of 5;
        // try-with-resources closes the server socket when the test ends, even if it fails.
        try (java.net.ServerSocket web = new java.net.ServerSocket(0, 5, java.net.InetAddress.getLoopbackAddress())) {
            // Bob exposes the listening port as an embedded service named "web", before Alice adds
            // him, so his contact screen can list it.
            bobServices.exposeService(bob, new ServiceInfo(String.valueOf(web.getLocalPort()), ServiceType.EMBEDDED, "web"));
            app.mAccountService.addContact(alice, uriOf(bob), false);
            settle();
            HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
            settle();
            TVHomeFragment home = home(activity);
            ListRow row = home.contactsRow;
            home.getOnItemViewClickedListener().onItemClicked(
                    new PresenterViewHolder(new ImageHolder(activity)), row.getAdapter().get(0), null, row);
            settle();
            TVContactFragment contact = (TVContactFragment) activity.getSupportFragmentManager().findFragmentByTag(TVContactFragment.TAG);
            Action service = action(contact, CallbackWrapper.FIRST_SERVICE_ACTION_ID);
            // The first service action takes the reserved starting id and carries the service name
            // as its label.
            assertEquals("web", service.getLabel1().toString());

            ((ContactOverviewPresenter) contact.rowsAdapter.getPresenter(overview(contact))).listener.onActionClicked(service);
            // Clicking the service action opens a tunnel on Alice's side; its first entry reports
            // the service name and the local port that is forwarded to Bob's socket.
            net.valdedor.daemon.StringMap tunnel = JamiService.getActiveTunnels(alice).get(0);
            assertEquals("web", tunnel.get("serviceName"));
            // A byte written to the tunnel's local port must arrive on the connection that the web
            // socket accepts, which proves end-to-end forwarding.
            try (java.net.Socket client = new java.net.Socket(java.net.InetAddress.getLoopbackAddress(), Integer.parseInt(tunnel.get("localPort")));
                 java.net.Socket served = web.accept()) {
                client.getOutputStream().write('x');
                assertEquals('x', served.getInputStream().read());
            }

            // Closing Bob's exposed tunnels must also leave Alice with no active tunnels.
            bobServices.tunnels.closeAll();
            assertEquals(0, JamiService.getActiveTunnels(alice).size());
        }
    }

    @Test
    public void shareShowsTheAccountAndTheCodeOfItsAddress() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        // The share header starts the share screen with an intent whose "account_uri" extra is the
        // text later encoded as a code.
        Intent share = clickHeader(home, HeaderActionType.SHARE_ACCOUNT);
        TVShareActivity activity = Robolectric.buildActivity(TVShareActivity.class, share).setup().get();
        settle();

        TVShareFragment fragment = (TVShareFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        DeviceAccount account = app.mAccountService.getAccount(alice);
        // The displayed text must parse back to the account's username, and so must the code text,
        // which must also equal the intent extra exactly.
        assertEquals(account.getUsername(), new ContactAccount(null, ((TextView) fragment.views.text).getText().toString()).getRawRingId());
        QrCodeFragment code = (QrCodeFragment) fragment.getChildFragmentManager().getFragments().get(0);
        String shown = code.getArguments().getString("qr_text");
        assertEquals(share.getStringExtra("account_uri"), shown);
        assertEquals(account.getUsername(), new ContactAccount(null, shown).getRawRingId());
    }

    @Test
    public void theShareScreenMadeAgainShowsTheCodeAgain() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        org.robolectric.android.controller.ActivityController<TVShareActivity> share = Robolectric.buildActivity(TVShareActivity.class, clickHeader(home, HeaderActionType.SHARE_ACCOUNT)).setup();
        settle();
        // Recreating the activity rebuilds its fragments; the check is that the code child
        // fragment's view is attached to a parent again afterwards.
        share.recreate();
        settle();
        TVShareFragment fragment = (TVShareFragment) share.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(fragment.getChildFragmentManager().getFragments().get(0).requireView().getParent());
    }

    @Test
    public void settingsDisableAndRemoveTheAccount() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        Intent settings = clickHeader(home, HeaderActionType.SETTINGS);
        TVSettingsActivity activity = Robolectric.buildActivity(TVSettingsActivity.class, settings).setup().get();
        settle();
        TVSettingsFragment page = (TVSettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        TVSettingsFragment.AccountPrefsFragment account = (TVSettingsFragment.AccountPrefsFragment) page.getChildFragmentManager().getFragments().get(0);
        // The enabled switch starts checked for a fresh account.
        assertTrue(account.enabledPreference.isChecked());

        // The switch change reaches the daemon asynchronously, so the test waits for the account
        // to report disabled, then checks that the switch follows.
        account.enabledPreference.performClick();
        DaemonTestSupport.waitFor(app, () -> !app.mAccountService.getAccount(alice).isEnabled());
        assertFalse(account.enabledPreference.isChecked());

        // Remove first shows a confirmation dialog, and only its positive button removes the
        // account; after removal the settings activity finishes.
        account.removePreference.performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        DaemonTestSupport.waitFor(app, () -> app.mAccountService.getAccount(alice) == null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsOpenTheExportWizardThatLinksAnotherDeviceToTheAccount() {
        // Making Alice the current account determines which account the settings page and the
        // export wizard it opens act on.
        app.mAccountService.setCurrentAccount(app.mAccountService.getAccount(alice));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        TVSettingsActivity activity = Robolectric.buildActivity(TVSettingsActivity.class, clickHeader(home, HeaderActionType.SETTINGS)).setup().get();
        settle();
        // The link preference starts the export wizard; the wizard must carry Alice's account id
        // and open on its first step.
        TVSettingsFragment page = (TVSettingsFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        ((TVSettingsFragment.AccountPrefsFragment) page.getChildFragmentManager().getFragments().get(0)).linkPreference.performClick();

        Intent link = shadowOf(activity).getNextStartedActivity();
        cx.ring.tv.account.TVExportWizard wizard = Robolectric.buildActivity(cx.ring.tv.account.TVExportWizard.class, link).setup().get();
        assertEquals(alice, ((WizardViewModelHolder) wizard.viewModelLazy.getValue()).accountId);
        assertTrue(wizard.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TVAccountExportStep1Fragment);
    }

    @Test
    public void theFrontCameraRunsBehindTheHomeUntilItIsLeft() {
        // Camera 0 keeps the default facing, which is back, and camera 1 is front, so the expected
        // opened id of 1 shows that the front camera is chosen.
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.CameraInfo front = new android.hardware.Camera.CameraInfo();
        front.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        org.robolectric.shadows.ShadowCamera.addCameraInfo(1, front);
        // setup() runs the activity up to resumed, and the camera preview is opened during that
        // run.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        android.hardware.Camera camera = home.currentCamera;

        assertEquals(1, org.robolectric.shadows.ShadowCamera.getLastOpenedCameraId());
        assertSame(camera, ((CameraPreview) home.mPreviewView.getChildAt(0)).camera);
        assertEquals(android.view.View.VISIBLE, home.mFadeView.getVisibility());
        // Pausing must release the camera and remove the preview view from its container.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(0, home.mPreviewView.getChildCount());
    }
    /** The profile step that the home's profile card opens over the home. */
    private AccountDetailsFragment openProfile(HomeActivity home) {
        // The profile header does not start an activity; it adds the profile fragment to the
        // account container, so the returned intent is ignored.
        clickHeader(home, HeaderActionType.PROFILE);
        settle();
        return (AccountDetailsFragment) home.getSupportFragmentManager().findFragmentById(R.id.tv_account_container);
    }

    @Test
    public void theProfileCardShowsTheNameAndACameraPhotoBecomesTheAvatar() throws Exception {
        // Sets Alice's display name before the home is built, so the profile shows it in both the
        // name view and the first action's title.
        JamiService.updateProfile(alice, "Alice", "", "", "", 0);
        settle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        AccountDetailsFragment profile = openProfile(home);
        assertEquals("Alice", ((TextView) profile.binding.nameView).getText().toString());
        assertEquals("Alice", profile.getActions().get(0).getTitle().toString());

        shadowOf(app).grantPermissions("android.permission.CAMERA");
        // With the permission granted, action 1 starts the custom camera activity for a result.
        profile.onGuidedActionClicked(profile.getActions().get(1));
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(cx.ring.tv.camera.CustomCameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // A 40x30 JPEG at quality 90 is written to the cache and returned as the camera result's
        // data URI.
        java.io.File picture = new java.io.File(app.getCacheDir(), "picture.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(home).receiveResult(camera.intent, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        settle();

        // The profile is saved as a vCard under the account's own folder in files; it must keep
        // the name and hold exactly one photo, and the avatar view must show a single bitmap.
        java.io.File card = new java.io.File(new java.io.File(app.getFilesDir(), alice), "profile.vcf");
        ezvcard.VCard saved = ezvcard.Ezvcard.parse(card.toPath()).first();
        assertEquals("Alice", saved.getFormattedName().getValue());
        assertEquals(1, saved.getPhotos().size());
        assertEquals(1, ((AvatarDrawable) ((android.widget.ImageView) profile.binding.avatarView).getDrawable()).bitmaps.size());
    }

    @Test
    public void aRefusedCameraLeavesTheProfileShown() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        AccountDetailsFragment profile = openProfile(home);
        // With no display name set, the first action shows the empty-name string.
        assertEquals(home.getString(R.string.account_display_name_empty), profile.getActions().get(0).getTitle().toString());

        shadowOf(app).denyPermissions("android.permission.CAMERA");
        profile.onGuidedActionClicked(profile.getActions().get(1));
        // Denying the permission makes action 1 request the camera permission instead of starting
        // the camera.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertEquals("android.permission.CAMERA", asked.requestedPermissions[0]);
        // Clears any queued started activity, so the null check after the denial looks only at
        // what happens next.
        shadowOf(home).getNextStartedActivityForResult();
        // A result of -1 is PackageManager.PERMISSION_DENIED; afterwards no camera activity may
        // start, and the same profile fragment must remain shown.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1});
        settle();
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertSame(profile, home.getSupportFragmentManager().findFragmentById(R.id.tv_account_container));
    }
}
