/*
 * Tells whether a message body is made of emoji alone (such messages are shown on their own,
 * without a bubble). EMOJI_SET holds the code points that join or modify emoji without being one:
 * the zero-width joiner, the variation selectors, the keycap mark and the skin tones.
 */
package unnamed;

import java.util.HashSet;

public final class EmojiUtils {
    public static final HashSet<Integer> EMOJI_SET = new HashSet<>();

    static {
        EMOJI_SET.add(0x200D);
        EMOJI_SET.add(0xFE0E);
        EMOJI_SET.add(0xFE0F);
        EMOJI_SET.add(0x20E3);
        for (int tone = 0x1F3FB; tone <= 0x1F3FF; tone++) {
            EMOJI_SET.add(tone);
        }
    }

    private EmojiUtils() {
    }

    /** True for a non-empty text with at least one emoji and nothing but emoji and their joiners. */
    public static boolean isOnlyEmoji(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        boolean found = false;
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            if (EMOJI_SET.contains(codePoint)) {
                continue;
            }
            if (!isEmoji(codePoint)) {
                return false;
            }
            found = true;
        }
        return found;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0x1F1E6 && codePoint <= 0x1F1FF)
                || Character.getType(codePoint) == Character.OTHER_SYMBOL && codePoint > 0x2000;
    }
}
