/*
 * A setup step run once through onInit. getConversationPath reads the conversation a screen's
 * arguments name.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public abstract class BaseSetup {
    public abstract void onInit();

    /** As IntentParser.getConversationPath, from arguments; null arguments name none. */
    public static ConversationPath getConversationPath(Bundle args) {
        return args == null ? null : IntentParser.getConversationPath(new Intent().putExtras(args));
    }
}
