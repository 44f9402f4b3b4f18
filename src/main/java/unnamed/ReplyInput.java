/*
 * The free-text reply field of a notification action: its label, extras and the data types it
 * also accepts. toRemoteInput gives the RemoteInput the action carries; the typed text comes back
 * under RESULT_KEY.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.app.RemoteInput;

import java.util.Set;

public final class ReplyInput {
    public static final String RESULT_KEY = "key_text_reply";

    public final CharSequence label;
    public final Bundle extras;
    public final Set<String> allowedDataTypes;

    public ReplyInput(CharSequence label, Bundle extras, Set<String> allowedDataTypes) {
        this.label = label;
        this.extras = extras;
        this.allowedDataTypes = allowedDataTypes;
    }

    public RemoteInput toRemoteInput() {
        RemoteInput.Builder builder = new RemoteInput.Builder(RESULT_KEY).setLabel(label).addExtras(extras);
        for (String type : allowedDataTypes) {
            builder.setAllowDataType(type, true);
        }
        return builder.build();
    }
}
