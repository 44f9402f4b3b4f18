/*
 * A single Comparator whose kind byte selects the ordering rule for the target object. The rules
 * are a key-by-key comparison through ContactLoader extractors, delegation to a scoring object, an
 * order for buttons in a MaterialButtonGroup, and an order for sizes by their distance from a
 * Rect.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;

import cx.ring.client.RingtoneActivity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortComparator implements Comparator {
    /**
     * Kinds 0 to 4 have their own case; any other value orders Size objects against a Rect.
     */
    public final byte kind;
    public final Object target;

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Each extractor is applied to both values in turn. The first non-zero comparison
                // decides, so earlier extractors take priority, and a result of 0 means every key
                // matched.
                for (ContactLoader contactLoader : (ContactLoader[]) target) {
                    int result = ComparisonsKt.compareValues((Comparable) contactLoader.apply(a), (Comparable) contactLoader.apply(b));
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            case 1:
                // The score result must be a Number; its int value is returned as the comparison.
                return ((Number) ((Scorer) target).score(a, b)).intValue();
            case 2:
                return ((Number) ((Scorer) target).score(a, b)).intValue();
            case 3:
                MaterialButtonGroup materialButtonGroup = (MaterialButtonGroup) target;
                MaterialButton button = (MaterialButton) a;
                MaterialButton otherButton = (MaterialButton) b;
                // Boolean order puts false before true, so unchecked buttons come first, then
                // unpressed ones before pressed ones. Remaining ties are broken by position in the
                // group.
                int order = Boolean.valueOf(button.isChecked()).compareTo(Boolean.valueOf(otherButton.isChecked()));
                if (order == 0) {
                    order = Boolean.valueOf(button.isPressed()).compareTo(Boolean.valueOf(otherButton.isPressed()));
                    if (order == 0) {
                        order = Integer.compare(materialButtonGroup.indexOfChild(button), materialButtonGroup.indexOfChild(otherButton));
                    }
                }
                return order;
            case 4:
                Scorer errorHandler = (Scorer) target;
                String tag = RingtoneActivity.TAG;
                return ((Number) errorHandler.score(a, b)).intValue();
            default:
                Rect rect = (Rect) target;
                Size size = (Size) a;
                Size otherSize = (Size) b;
                // Manhattan distance between each size and the rect, smaller first. For example,
                // with a 1920x1080 rect, 1280x720 scores 640+360 = 1000 and 1920x1080 scores 0, so
                // the exact match sorts first.
                int distance = Math.abs(size.getHeight() - rect.height()) + Math.abs(size.getWidth() - rect.width());
                return distance - (Math.abs(otherSize.getHeight() - rect.height()) + Math.abs(otherSize.getWidth() - rect.width()));
        }
    }

    public SortComparator(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }
}
