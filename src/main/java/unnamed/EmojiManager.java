/*
 * The app's emoji support: the init callbacks registered with it, guarded by initLock, and the
 * load state of AndroidX's EmojiCompat (LOAD_STATE_DEFAULT while EmojiCompat is not configured).
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    public final ReentrantReadWriteLock initLock = new ReentrantReadWriteLock();
    public final SmallSet initCallbacks = new SmallSet();

    public static EmojiManager get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return EmojiCompat.isConfigured() ? EmojiCompat.get().getLoadState() : EmojiCompat.LOAD_STATE_DEFAULT;
    }
}
