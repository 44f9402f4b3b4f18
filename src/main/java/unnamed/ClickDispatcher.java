/*
 * Routes a button click to one of five option callbacks on the import view. The byte given at
 * construction picks the callback: 0 to 3 map to the first through fourth option, and any other
 * value to the fifth. Each click looks up the view from the owner's presenter at click time, not
 * at construction. When the presenter has no view, the click is ignored.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final byte namingServiceType;
    public final ImportViewModel owner;

    public ClickDispatcher(ImportViewModel importViewModel, byte b) {
        this.namingServiceType = b;
        this.owner = importViewModel;
    }

    @Override
    public final void onClick(View it) {
        switch (this.namingServiceType) {
            case 0:
                // The view is fetched on every click, so a listener created earlier still reaches
                // whichever view is attached now.
                ImportView view = (ImportView) this.owner.getPresenter().getView();
                if (view != null) {
                    view.onFirstOptionSelected();
                    return;
                }
                return;
            case 1:
                ImportView view2 = (ImportView) this.owner.getPresenter().getView();
                if (view2 != null) {
                    view2.onSecondOptionSelected();
                    return;
                }
                return;
            case 2:
                ImportView view3 = (ImportView) this.owner.getPresenter().getView();
                if (view3 != null) {
                    view3.onThirdOptionSelected();
                    return;
                }
                return;
            case 3:
                ImportView view4 = (ImportView) this.owner.getPresenter().getView();
                if (view4 != null) {
                    view4.onFourthOptionSelected();
                    return;
                }
                return;
            default:
                ImportView view5 = (ImportView) this.owner.getPresenter().getView();
                if (view5 != null) {
                    view5.onFifthOptionSelected();
                    return;
                }
                return;
        }
    }
}
