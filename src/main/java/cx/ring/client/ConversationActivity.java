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
        // The data is ConversationPath.toUri(): the base path, the account id, the raw address.
        if (savedInstanceState == null && path != null && path.size() >= 3) {
            Bundle args = new Bundle();
            args.putString(IntentParser.KEY_ACCOUNT_ID, path.get(path.size() - 2));
            args.putString(IntentParser.KEY_CONVERSATION_URI, path.get(path.size() - 1));
            ExportPresenter screen = new ExportPresenter();
            screen.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, screen, ExportPresenter.TAG).commitNow();
        }
    }
}
