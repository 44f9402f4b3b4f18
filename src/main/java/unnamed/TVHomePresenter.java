/*
 * Presenter of the TV home screen; its view is the TVHomeFragment it is bound to.
 */
package unnamed;

import android.content.Intent;

import cx.ring.tv.settings.TVSettingsActivity;

import io.reactivex.subjects.BehaviorSubject;

public final class TVHomePresenter extends ComponentPresenter {
    /** The account the home screen shows; its URI is what the share action offers. */
    public final BehaviorSubject<DeviceAccount> accountSubject = BehaviorSubject.create();

    public TVHomePresenter() {
        super((byte) 8);
    }

    /** The settings action of the header row: the home view opens the TV settings screen. */
    public void onActionSelected() {
        TVHomeFragment view = (TVHomeFragment) getView();
        if (view != null) {
            view.V1(new Intent(view.W0(), TVSettingsActivity.class), null);
        }
    }
}
