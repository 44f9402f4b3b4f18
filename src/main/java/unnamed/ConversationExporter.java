/*
 * Exports one conversation out of the app: export builds a share intent (ACTION_SEND, plain text)
 * carrying the conversation's address, adds the given options as its extras (a subject, for
 * example) and hands it to listener, which shows it to the user (a chooser). context is the
 * screen's; the intent needs nothing from it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.util.Consumer;

public final class ConversationExporter {
    public static final String TAG = LogUtils.getTag(ConversationExporter.class);

    private ConversationExporter() {
    }

    public static void export(Context context, ConversationPath path, Bundle options, Consumer<Intent> listener) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, path.conversationUri.getUri());
        if (options != null) {
            intent.putExtras(options);
        }
        listener.accept(intent);
    }
}
