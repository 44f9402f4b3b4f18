/*
 * Wraps platform WindowInsets in an InsetsHolder subclass chosen by API level, so callers read and
 * change insets through one type on every Android version. toWindowInsetsCompat builds an instance
 * and, for an attached view, copies root window data into it. inset derives a new instance through
 * a matching builder, and toWindowInsets unwraps the platform object again.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.util.Objects;
import java.util.WeakHashMap;

public final class WindowInsetsCompat {
   public final InsetsHolder impl;
   /**
    * Chosen once, at class load, from the running API level.
    */
   public static WindowInsetsCompat CONSUMED;

   public WindowInsetsCompat() {
      this.impl = new InsetsHolder(this);
   }

   public WindowInsetsCompat(WindowInsets insets) {
      // Checks run from the newest level down, so each device gets the most specific
      // implementation it supports. Below 28 the generic InsetsImpl20 is used.
      if (Build.VERSION.SDK_INT >= 35) {
         this.impl = new FoldableWindowInsets(this, insets);
      } else if (Build.VERSION.SDK_INT >= 34) {
         this.impl = new InsetsImpl34(this, insets);
      } else if (Build.VERSION.SDK_INT >= 31) {
         this.impl = new InsetsImpl31(this, insets);
      } else if (Build.VERSION.SDK_INT >= 30) {
         this.impl = new InsetsImpl30(this, insets);
      } else if (Build.VERSION.SDK_INT >= 29) {
         this.impl = new InsetsImpl29(this, insets);
      } else if (Build.VERSION.SDK_INT >= 28) {
         this.impl = new InsetsImpl28(this, insets);
      } else {
         this.impl = new InsetsImpl20(this, insets);
      }

   }

   /**
    * Subtracts each edge and clamps at zero: left 10 minus 4 gives 6, while top 3 minus 5 gives 0
    * rather than a negative inset.
    */
   public static Insets insetsSubtract(Insets insets, int left, int top, int right, int bottom) {
      int newLeft = Math.max(0, insets.left - left);
      int newTop = Math.max(0, insets.top - top);
      int newRight = Math.max(0, insets.right - right);
      int newBottom = Math.max(0, insets.bottom - bottom);
      if (newLeft == insets.left && newTop == insets.top && newRight == insets.right && newBottom == insets.bottom) {
         return insets;
      }

      return Insets.of(newLeft, newTop, newRight, newBottom);
   }

   public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
      // A null insets argument fails here with a NullPointerException.
      WindowInsetsCompat result = new WindowInsetsCompat(Objects.requireNonNull(insets));
      // Root data is read only from an attached view, so for a detached or null view the result
      // holds just the platform insets. Inside the block, the root insets, bounds and view are all
      // set before updateRootState runs, and the system UI visibility flags come last.
      if (view != null && view.isAttachedToWindow()) {
         WindowInsetsCompat rootInsets = RootInsetsHelper.getRootWindowInsets(view);
         InsetsHolder holder = result.impl;
         holder.setRootWindowInsets(rootInsets);
         View rootView = view.getRootView();
         holder.copyRootViewBounds(rootView);
         holder.setRootView(rootView);
         holder.updateRootState();
         int visibility = view.getWindowSystemUiVisibility();
         holder.setSystemUiVisibility(visibility);
      }

      return result;
   }

   static {
      if (Build.VERSION.SDK_INT >= 34) {
         CONSUMED = InsetsImpl34.CONSUMED;
      } else if (Build.VERSION.SDK_INT >= 30) {
         CONSUMED = InsetsImpl30.CONSUMED;
      } else {
         CONSUMED = InsetsHolder.CONSUMED;
      }

   }

   /**
    * The four getters read the holder's system window insets.
    */
   public final int getLeft() {
      return this.impl.getSystemWindowInsets().left;
   }

   public final int getTop() {
      return this.impl.getSystemWindowInsets().top;
   }

   public final int getRight() {
      return this.impl.getSystemWindowInsets().right;
   }

   public final int getBottom() {
      return this.impl.getSystemWindowInsets().bottom;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WindowInsetsCompat)) {
         return false;
      } else {
         WindowInsetsCompat that = (WindowInsetsCompat)other;
         return Objects.equals(this.impl, that.impl);
      }
   }

   @Override
   public final int hashCode() {
      InsetsHolder holder = this.impl;
      return holder == null ? 0 : holder.hashCode();
   }

   /**
    * The arguments become the system window insets of a new instance built from this one. They are
    * set, not subtracted, so inset(0, 24, 0, 0) reports a top of 24 and 0 on the other edges.
    */
   public final WindowInsetsCompat inset(int left, int top, int right, int bottom) {
      InsetsBuilder builder;
      if (Build.VERSION.SDK_INT >= 36) {
         builder = new InsetsBuilder36(this);
      } else if (Build.VERSION.SDK_INT >= 35) {
         builder = new InsetsBuilder35(this);
      } else if (Build.VERSION.SDK_INT >= 34) {
         builder = new InsetsBuilder34(this);
      } else if (Build.VERSION.SDK_INT >= 31) {
         builder = new InsetsBuilder31(this);
      } else if (Build.VERSION.SDK_INT >= 30) {
         builder = new InsetsBuilder30(this);
      } else if (Build.VERSION.SDK_INT >= 29) {
         builder = new InsetsBuilder29(this);
      } else {
         builder = new InsetsBuilder20(this);
      }

      builder.setSystemWindowInsets(Insets.of(left, top, right, bottom));
      return builder.build();
   }

   public final WindowInsets toWindowInsets() {
      // Returns null when the holder is not backed by a platform WindowInsets object.
      InsetsHolder holder = this.impl;
      WindowInsets platformInsets;
      if (holder instanceof PlatformInsetsHolder) {
         platformInsets = ((PlatformInsetsHolder)holder).platformInsets;
      } else {
         platformInsets = null;
      }

      return platformInsets;
   }
}
