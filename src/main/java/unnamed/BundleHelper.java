/*
 * Builds a Bundle from key and value pairs (first is the String key, second the value), as
 * androidx.core's bundleOf does: each value is put under the call that fits its type.
 */
package unnamed;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class BundleHelper {
    private BundleHelper() {
    }

    public static Bundle bundleOf(ContactBinding... pairs) {
        Pair[] converted = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            converted[i] = new Pair(pairs[i].first, pairs[i].second);
        }
        return BundleKt.bundleOf(converted);
    }
}
