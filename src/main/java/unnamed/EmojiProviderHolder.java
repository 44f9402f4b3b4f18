/*
 * The context an emoji font provider is looked up from.
 */
package unnamed;

import android.content.Context;

public final class EmojiProviderHolder {
    public final Context context;

    public EmojiProviderHolder(Context context) {
        this.context = context.getApplicationContext();
    }
}
