package cx.ring.client;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.ExportPresenter;

/**
 * The launcher screen.
 */
public class HomeActivity extends AppCompatActivity {
    public static final String TAG = "HomeActivity";

    /** The conversation shown beside the home content; null when none is open. */
    public ExportPresenter presenter;

    /** Shows the home content (the conversation list); this build's screen has no such view yet. */
    public void showHomeContent() {
    }

    /** The home screen's panes; extra is its TwoPaneLayout. Null until the screen has its views. */
    public unnamed.SelectRequest selectRequest;

    /** Takes the fragment out of the screen; nothing happens for null. */
    public void removeFragment(androidx.fragment.app.Fragment fragment) {
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }

    /** Opens the conversation with that address of the account, in place of the home content. */
    public void startConversation(unnamed.ContactAccount conversationUri, String accountId) {
        unnamed.ConversationFragment fragment = new unnamed.ConversationFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putString(unnamed.ConversationFragment.KEY_CONVERSATION_URI, conversationUri.asString());
        args.putString(unnamed.ConversationFragment.KEY_ACCOUNT_ID, accountId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    /** The runtime permission the user refused last through the launchers below; null when none. */
    public String deniedPermission;

    /** Asks for the local network permission; a refusal is kept in deniedPermission. */
    public final androidx.activity.result.ActivityResultLauncher<String> localNetworkPermissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> {
                if (!granted) {
                    deniedPermission = "android.permission.ACCESS_LOCAL_NETWORK";
                }
            });

    /** Asks for the notification permission; a refusal is kept in deniedPermission. */
    public final androidx.activity.result.ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.RequestPermission(), granted -> {
                if (!granted) {
                    deniedPermission = "android.permission.POST_NOTIFICATIONS";
                }
            });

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

    /** Redraws what depends on the open conversation: the options menu. */
    public void refresh() {
        invalidateOptionsMenu();
    }
}
