/*
 * The screen of one conversation, opened with the conversation's path as the intent data; the
 * "bubble" extra is true when it is shown inside a notification bubble.
 */
package cx.ring.client;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ConversationActivity extends AppCompatActivity {
    /** Whether this screen was opened as a notification bubble. */
    public boolean isBubble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isBubble = getIntent().getBooleanExtra("bubble", false);
    }
}
