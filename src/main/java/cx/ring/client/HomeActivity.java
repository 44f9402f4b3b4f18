package cx.ring.client;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import cx.ring.R;
import cx.ring.application.ApplicationHolder;
import cx.ring.views.twopane.TwoPaneLayout;

import unnamed.ActivityComponentManager;
import unnamed.BackNavigationTask;
import unnamed.BaseActivity;
import unnamed.ComponentHolder;
import unnamed.ContactAccount;
import unnamed.DispatchRunnable;
import unnamed.ExportPresenter;
import unnamed.HomeLayoutListener;
import unnamed.MessageUris;
import unnamed.MultiTypeHolder2;
import unnamed.SearchFragment;

/**
 * The launcher screen: the conversation list (a SearchFragment) in the start pane of its
 * TwoPaneLayout and the open conversation (an ExportPresenter) in the end pane. It is the
 * component holder of the Hilt fragments it hosts.
 */
public class HomeActivity extends BaseActivity implements ComponentHolder {
    public static final String TAG = "HomeActivity";
    /** Tags of the list pane's and the conversation pane's fragments. */
    public static final String HOME_TAG = "home";
    public static final String CONVERSATION_TAG = "conversation";

    /** The screen's views (MultiTypeHolder2 kind 6): the conversation pane in value, the TwoPaneLayout in extra. */
    public MultiTypeHolder2 binding;

    /** Back with a conversation open closes it (BackNavigationTask kind 1); off while none is open. */
    public final BackNavigationTask backCallback = new BackNavigationTask((Object) this, (byte) 1);

    public ActivityComponentManager componentManager;

    @Override
    public Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ApplicationHolder) getApplication()).attachActivity(this);
        setContentView(R.layout.activity_home);
        TwoPaneLayout panes = findViewById(R.id.panel);
        binding = new MultiTypeHolder2((FrameLayout) findViewById(R.id.home_root), (FragmentContainerView) findViewById(R.id.conversation), panes);
        selectRequest = new unnamed.SelectRequest(panes);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
        Fragment current = getSupportFragmentManager().findFragmentByTag(CONVERSATION_TAG);
        if (current instanceof ExportPresenter) {
            presenter = (ExportPresenter) current;
            backCallback.setEnabled(true);
        }
        if (getSupportFragmentManager().findFragmentByTag(HOME_TAG) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment, new SearchFragment(), HOME_TAG).commitNow();
        }
        panes.addOnLayoutChangeListener(new HomeLayoutListener(this, (byte) 0));
        // The current account's conversations are the launcher's shortcuts (ShortcutSupplier: the model, how many, icon size).
        ((unnamed.ShortcutsViewModel) new unnamed.ShortcutSupplier(this, (byte) 2).getItem()).publish(this,
                ((ApplicationHolder) getApplication()).getAccountService(), (Integer) new unnamed.ShortcutSupplier(this, (byte) 1).getItem(),
                (Integer) new unnamed.ShortcutSupplier(this, (byte) 0).getItem());
        if (savedInstanceState == null) {
            // A new user can do nothing before having an account: the wizard opens.
            if (((ApplicationHolder) getApplication()).getAccountService().getAccounts().isEmpty()) {
                startActivity(new Intent(this, cx.ring.account.AccountWizardActivity.class));
            } else if (android.os.Build.VERSION.SDK_INT >= 33 && androidx.core.content.ContextCompat.checkSelfPermission(this,
                    "android.permission.POST_NOTIFICATIONS") != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                showPermissionDialog(R.string.permission_notification_message, (byte) 5);
            }
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * A VIEW of content://cx.ring/conversation/ACCOUNT/PEER opens that conversation; the open
     * conversation gets the intent (DispatchRunnable op 15), which asks for its map with showMap.
     * A SEND opens the pick of the conversation to share with.
     */
    public void handleIntent(Intent intent) {
        if (intent != null && (Intent.ACTION_SEND.equals(intent.getAction()) || Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction()))) {
            // Content another app shares: the user picks the conversation it goes to (ShareWithFragment).
            cx.ring.fragments.ShareWithFragment share = new cx.ring.fragments.ShareWithFragment();
            Bundle args = new Bundle();
            args.putParcelable(cx.ring.fragments.ShareWithFragment.KEY_INTENT, intent);
            share.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment, share, cx.ring.fragments.ShareWithFragment.TAG)
                    .addToBackStack(cx.ring.fragments.ShareWithFragment.TAG).commit();
            showHomeContent();
            return;
        }
        if (intent == null || !Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        java.util.List<String> path = intent.getData().getPathSegments();
        String base = MessageUris.BASE_URI.getLastPathSegment();
        if (path.size() < 3 || !base.equals(path.get(0))) {
            return;
        }
        // The address comes without its scheme: the account's conversation of that id (a swarm) is
        // the one named, else the contact of that address. An account that doesn't exist changes nothing.
        ContactAccount peer = ContactAccount.fromString(path.get(2));
        unnamed.DeviceAccount account = ((ApplicationHolder) getApplication()).getAccountService().getAccount(path.get(1));
        if (account == null) {
            return;
        }
        unnamed.ConversationModel conversation = account.getConversation(peer);
        startConversation(conversation != null ? conversation.uri : peer, path.get(1));
        new DispatchRunnable(intent, presenter, (byte) 15).run();
    }

    /** The conversation shown beside the home content; null when none is open. */
    public ExportPresenter presenter;

    /** Shows the home content: the conversation list's pane. */
    public void showHomeContent() {
        if (selectRequest != null) {
            ((TwoPaneLayout) selectRequest.extra).showStartPane();
        }
    }

    /** The home screen's panes; extra is its TwoPaneLayout. Null until the screen has its views. */
    public unnamed.SelectRequest selectRequest;

    /** Takes the fragment out of the screen; nothing happens for null. */
    public void removeFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /**
     * Opens the conversation with that address of the account in the conversation pane (the
     * conversation screen, named by its "cx.ring.conversationUri" and "cx.ring.accountId"
     * arguments); it becomes presenter, and back closes it.
     */
    public void startConversation(unnamed.ContactAccount conversationUri, String accountId) {
        ExportPresenter fragment = new ExportPresenter();
        Bundle args = new Bundle();
        args.putString(unnamed.IntentParser.KEY_CONVERSATION_URI, conversationUri.getUri());
        args.putString(unnamed.IntentParser.KEY_ACCOUNT_ID, accountId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.conversation, fragment, CONVERSATION_TAG).commitNow();
        presenter = fragment;
        backCallback.setEnabled(true);
        if (selectRequest != null) {
            ((TwoPaneLayout) selectRequest.extra).showEndPane();
        }
        refresh();
    }

    /** The runtime permission the user refused last through the launchers below; null when none. */
    public String deniedPermission;

    /** Asks for the local network permission; a refusal is kept in deniedPermission and offered again. */
    public final androidx.activity.result.ActivityResultLauncher<String> localNetworkPermissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> {
                if (!granted) {
                    deniedPermission = "android.permission.ACCESS_LOCAL_NETWORK";
                    showPermissionDeniedDialog();
                }
            });

    /** Asks for the notification permission; a refusal is kept in deniedPermission and offered again. */
    public final androidx.activity.result.ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> {
                if (!granted) {
                    deniedPermission = "android.permission.POST_NOTIFICATIONS";
                    showPermissionDeniedDialog();
                }
            });

    /**
     * Tells why the app needs a permission: OK asks for it (PermissionDialogClickListener type
     * launchType: 2 the local network, 5 notifications), skip goes on without it (type 3).
     */
    public androidx.appcompat.app.AlertDialog showPermissionDialog(int message, byte launchType) {
        unnamed.AlertDialogBuilder builder = new unnamed.AlertDialogBuilder(this);
        builder.params.title = getString(R.string.permission_dialog_title);
        builder.params.message = getString(message);
        builder.setPositiveButton(android.R.string.ok, new unnamed.PermissionDialogClickListener(this, launchType));
        builder.setNegativeButton(R.string.permission_skip, new unnamed.PermissionDialogClickListener(this, (byte) 3));
        return builder.show();
    }

    /** A permission was refused: ask again (type 0), go on without it (type 1) or open the app's settings (type 4). */
    public androidx.appcompat.app.AlertDialog showPermissionDeniedDialog() {
        unnamed.AlertDialogBuilder builder = new unnamed.AlertDialogBuilder(this);
        builder.params.title = getString(R.string.permission_dialog_title);
        builder.params.message = getString(R.string.permission_denied_message);
        builder.setPositiveButton(R.string.permission_retry, new unnamed.PermissionDialogClickListener(this, (byte) 0));
        builder.setNegativeButton(R.string.permission_skip, new unnamed.PermissionDialogClickListener(this, (byte) 1));
        builder.setNeutralButton(R.string.permission_settings, new unnamed.PermissionDialogClickListener(this, (byte) 4));
        return builder.show();
    }

    /** Asks again for the permission the user refused last; nothing happens when none was refused. */
    public void retryPermissionRequest() {
        String permission = deniedPermission;
        deniedPermission = null;
        if ("android.permission.ACCESS_LOCAL_NETWORK".equals(permission)) {
            localNetworkPermissionLauncher.launch(permission, null);
        } else if (permission != null) {
            notificationPermissionLauncher.launch(permission, null);
        }
    }

    /** Goes on without the refused permission: it is not asked for again. */
    public void skipPermissionRequest() {
        deniedPermission = null;
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    /**
     * About, the app settings and the video settings open over the list pane (back returns to the
     * list); the logs and push logs open their screens; Account opens the current account's screen.
     */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_about || id == R.id.menu_settings || id == R.id.menu_video_settings) {
            androidx.fragment.app.Fragment page = id == R.id.menu_about ? new unnamed.AboutFragment()
                    : id == R.id.menu_settings ? new cx.ring.settings.SettingsFragment() : new unnamed.VideoSettingsFragment();
            String tag = id == R.id.menu_about ? unnamed.AboutFragment.TAG
                    : id == R.id.menu_settings ? cx.ring.settings.SettingsFragment.TAG : unnamed.SettingsChangeListener.TAG;
            getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment, page, tag).addToBackStack(tag).commit();
            showHomeContent();
            return true;
        } else if (id == R.id.menu_logs || id == R.id.menu_push_logs) {
            startActivity(new android.content.Intent(this, id == R.id.menu_logs ? LogsActivity.class : PushNotificationLogsActivity.class));
            return true;
        } else if (id == R.id.menu_account) {
            return openAccountSettings();
        }
        return super.onOptionsItemSelected(item);
    }

    /** The current account's screen (AccountFragment) over the list pane; back returns to the list. */
    public boolean openAccountSettings() {
        unnamed.DeviceAccount account = ((ApplicationHolder) getApplication()).getAccountService().getCurrentAccount();
        if (account == null) {
            return false;
        }
        unnamed.AccountFragment fragment = new unnamed.AccountFragment();
        Bundle args = new Bundle();
        args.putString(unnamed.AccountFragment.ACCOUNT_ID_KEY, account.accountId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.home_fragment, fragment, unnamed.AccountFragment.TAG)
                .addToBackStack(unnamed.AccountFragment.TAG).commit();
        showHomeContent();
        return true;
    }

    /** Redraws what depends on the open conversation: the options menu. */
    public void refresh() {
        invalidateOptionsMenu();
    }
}
