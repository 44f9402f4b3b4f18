/*
 * Text node in an element tree that hands itself to LayoutState.visit when accepted.
 */
package unnamed;

public final class TextElement extends Element2 {
   public String text;

   @Override
   public final void accept(LayoutState state) {
      state.visit(this);
   }
}
