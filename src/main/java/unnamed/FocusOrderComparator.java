/*
 * Orders accessibility nodes by their bounds in the parent: top first, then left, then bottom, then right, with the left
 * and right comparisons reversed when rtl is true.
 */
package unnamed;

import android.graphics.Rect;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import java.util.Comparator;

public final class FocusOrderComparator implements Comparator {
  public final boolean rtl;
  public final FocusOrderOwner owner;
  public final Rect rectA;
  public final Rect rectB;

  public FocusOrderComparator(boolean z, FocusOrderOwner owner) {
    this.rtl = z;
    this.owner = owner;
    this.rectA = new Rect();
    this.rectB = new Rect();
  }

  @Override
  public final int compare(Object obj, Object obj2) {
    AccessibilityNodeInfoCompat first = (AccessibilityNodeInfoCompat) obj;
    // rectA and rectB are refilled on every compare, so their contents describe only the pair from
    // the latest call.
    Rect rect = this.rectA;
    first.getBoundsInParent(rect);
    AccessibilityNodeInfoCompat second = (AccessibilityNodeInfoCompat) obj2;
    Rect rect2 = this.rectB;
    second.getBoundsInParent(rect2);
    int top = rect.top;
    int top2 = rect2.top;
    if (top < top2) {
      return -1;
    }
    if (top > top2) {
      return 1;
    }
    int left = rect.left;
    int left2 = rect2.left;
    if (left < left2) {
      // Example: equal tops with left edges 10 and 50 give -1 left to right but 1 right to left,
      // so the rightmost item comes first.
      return this.rtl ? 1 : -1;
    } else if (left > left2) {
      return this.rtl ? -1 : 1;
    } else {
      int bottom = rect.bottom;
      int bottom2 = rect2.bottom;
      if (bottom < bottom2) {
        return -1;
      }
      if (bottom > bottom2) {
        return 1;
      }
      int right = rect.right;
      int right2 = rect2.right;
      if (right < right2) {
        return this.rtl ? 1 : -1;
      } else if (right > right2) {
        return this.rtl ? -1 : 1;
      } else {
        return 0;
      }
    }
  }
}
