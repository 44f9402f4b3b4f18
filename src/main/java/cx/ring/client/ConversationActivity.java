/*
 * The screen of one conversation, opened with the conversation's path as the intent data; the
 * "bubble" extra is true when it is shown inside a notification bubble. It hosts the conversation
 * screen (ExportPresenter), given the account id and the conversation's address as arguments.
 */
package cx.ring.client;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import cx.ring.application.ApplicationHolder;

import unnamed.ContactAccount;
import unnamed.DeviceAccount;
import unnamed.ExportPresenter;
import unnamed.IntentParser;

public class ConversationActivity extends AppCompatActivity {
    /** Whether this screen was opened as a notification bubble. */
    public boolean isBubble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBubble = getIntent().getBooleanExtra("bubble", false);
        Uri data = getIntent().getData();
        List<String> path = data != null ? data.getPathSegments() : null;
        // The data is ConversationPath.toUri(): the base path, the account id, the raw address,
        // which is a swarm's when the account has a swarm of that id.
        if (savedInstanceState == null && path != null && path.size() >= 3) {
            String accountId = path.get(path.size() - 2);
            String rawUri = path.get(path.size() - 1);
            DeviceAccount account = ((ApplicationHolder) getApplication()).mAccountService.getAccount(accountId);
            Bundle args = new Bundle();
            args.putString(IntentParser.KEY_ACCOUNT_ID, accountId);
            args.putString(IntentParser.KEY_CONVERSATION_URI, account != null && account.getSwarm(rawUri) != null
                    ? new ContactAccount("swarm:", rawUri).getUri() : rawUri);
            ExportPresenter screen = new ExportPresenter();
            screen.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen, ExportPresenter.TAG).commitNow();
        }
    }
}
