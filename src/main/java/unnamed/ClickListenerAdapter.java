/*
 * Click listener that runs an action. Kind 6: the action is a ValueSupplier, whose getItem does
 * the work of the click.
 */
package unnamed;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
    public final Object action;
    public final byte kind;

    public ClickListenerAdapter(Object action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((ValueSupplier) action).getItem();
    }
}
