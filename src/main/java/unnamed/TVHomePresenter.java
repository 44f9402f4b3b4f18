/*
 * Presenter of the TV home screen; its view is the TVHomeFragment it is bound to.
 */
package unnamed;

public final class TVHomePresenter extends ComponentPresenter {
    public TVHomePresenter() {
        super((byte) 8);
    }
}
