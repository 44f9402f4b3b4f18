/*
 * Presenter of a TV screen; it works only while active (its screen is shown).
 */
package unnamed;

public class TvPresenter {
    public boolean active;

    public final void setActive(boolean active) {
        this.active = active;
    }
}
