/*
 * Final subclass of AppUtils2 whose constructor only passes 0 to its parent.
 */
package unnamed;

public final class ViewStyleDefaults extends AppUtils2 {
    public ViewStyleDefaults() {
        super(0);
    }
}
