/*
 * Told when emoji support has loaded or failed to: AndroidX's EmojiCompat.InitCallback.
 */
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public class EmojiInitCallback extends EmojiCompat.InitCallback {
}
