/*
 * A pool of reusable StringBuilders: borrow takes one (or a new one), release turns a builder
 * into its text and gives it back. padding holds runs of spaces, index n holding n spaces.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class BuilderPool {
    /** Builders longer than this are not pooled. */
    public static final int MAX_POOLED_LENGTH = 8192;

    public static final String[] padding = new String[21];

    public static final ConcurrentLinkedQueue<StringBuilder> builders = new ConcurrentLinkedQueue<>();

    static {
        for (int i = 0; i < padding.length; i++) {
            StringBuilder sb = new StringBuilder(i);
            for (int j = 0; j < i; j++) {
                sb.append(' ');
            }
            padding[i] = sb.toString();
        }
    }

    private BuilderPool() {
    }

    public static StringBuilder borrow() {
        StringBuilder sb = builders.poll();
        return sb != null ? sb : new StringBuilder(MAX_POOLED_LENGTH);
    }

    public static String release(StringBuilder sb) {
        String text = sb.toString();
        if (sb.length() <= MAX_POOLED_LENGTH) {
            sb.delete(0, sb.length());
            builders.offer(sb);
        }
        return text;
    }
}
