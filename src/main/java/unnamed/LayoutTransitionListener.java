/*
 * Layout listener that runs once, on a host's first layout change, and from then on lets the
 * container animate its layout changes.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;

public final class LayoutTransitionListener implements View.OnLayoutChangeListener {
   public final byte mode;
   public final TransitionHost owner;

   public LayoutTransitionListener(TransitionHost owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   /**
    * Removes itself first so that it fires only once. It then puts a LayoutTransition on the
    * container and makes the content view visible. Both mode values perform the same steps.
    */
   public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      switch(this.mode) {
      case 0:
         view.getClass();
         view.removeOnLayoutChangeListener(this);
         this.owner.container.setLayoutTransition(new LayoutTransition());
         this.owner.contentView.setVisibility(0);
         break;
      default:
         view.getClass();
         view.removeOnLayoutChangeListener(this);
         this.owner.container.setLayoutTransition(new LayoutTransition());
         this.owner.contentView.setVisibility(0);
      }

   }
}
