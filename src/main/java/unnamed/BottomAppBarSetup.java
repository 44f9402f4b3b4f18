/*
 * Setup step whose onInit does nothing for the bottom app bar.
 */
package unnamed;


public final class BottomAppBarSetup extends BaseSetup {
    @Override
    public final void onInit() {
    }
}
