/*
 * Presenter of the full-width details rows that GridRowHolder binds: it lays out the overview
 * frame, the description, the action grid and the logo (the header holder) for the row's state
 * byte, where 0 is half, 1 full and 2 small (banner). transitionState, when set, is the pending
 * shared-element enter transition that the logo binding starts.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cx.ring.R;

public final class OverviewRowPresenter {
    public static final int STATE_HALF = 0;
    public static final int STATE_FULL = 1;
    public static final int STATE_SMALL = 2;

    /** Binds the row item to the logo; ClickHandler kind 17 rebinds through it. */
    public final RecyclerDelegate logoDelegate;
    public ViewHolderState2 transitionState;

    public OverviewRowPresenter(RecyclerDelegate logoDelegate) {
        this.logoDelegate = logoDelegate;
    }

    /**
     * Lays out the overview frame, the description and the action grid when the row enters or
     * leaves the small state since oldState, or when the logo changed. A logo showing a drawable
     * pushes the description and the actions to its end.
     */
    public final void applyState(GridRowHolder holder, int oldState, boolean logoChanged) {
        boolean wasSmall = oldState == STATE_SMALL;
        boolean isSmall = holder.flag == STATE_SMALL;
        if (wasSmall == isSmall && !logoChanged) {
            return;
        }
        Resources res = holder.view.getResources();
        View logo = holder.headerViewHolder.view;
        int logoWidth = 0;
        if (logo instanceof ImageView && ((ImageView) logo).getDrawable() != null) {
            logoWidth = logo.getLayoutParams().width;
        }
        int logoMargin = res.getDimensionPixelSize(R.dimen.lb_details_v2_logo_margin_start);
        int frameMargin = isSmall ? logoMargin : 0;
        int descriptionMargin = isSmall ? logoWidth : logoWidth + logoMargin;

        ViewGroup.MarginLayoutParams frameParams = (ViewGroup.MarginLayoutParams) holder.gridContainer.getLayoutParams();
        frameParams.topMargin = isSmall ? 0 : res.getDimensionPixelSize(R.dimen.lb_details_v2_blank_height);
        frameParams.leftMargin = frameParams.rightMargin = frameMargin;
        holder.gridContainer.setLayoutParams(frameParams);

        ViewGroup.MarginLayoutParams descriptionParams = (ViewGroup.MarginLayoutParams) holder.titleContainer.getLayoutParams();
        descriptionParams.setMarginStart(descriptionMargin);
        holder.titleContainer.setLayoutParams(descriptionParams);

        ViewGroup.MarginLayoutParams gridParams = (ViewGroup.MarginLayoutParams) holder.gridView.getLayoutParams();
        gridParams.setMarginStart(descriptionMargin);
        gridParams.height = isSmall ? 0 : res.getDimensionPixelSize(R.dimen.lb_details_v2_actions_height);
        holder.gridView.setLayoutParams(gridParams);
    }

    /**
     * Places the logo for the row's state: centred on the blank area's bottom edge when full,
     * below the actions and the description's top margin when half, at the top when small.
     */
    public static void updateLayout(GridRowHolder holder) {
        View logo = holder.headerViewHolder.view;
        Resources res = logo.getResources();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) logo.getLayoutParams();
        params.setMarginStart(res.getDimensionPixelSize(R.dimen.lb_details_v2_logo_margin_start));
        switch (holder.flag) {
            case STATE_HALF:
                params.topMargin = res.getDimensionPixelSize(R.dimen.lb_details_v2_blank_height)
                        + res.getDimensionPixelSize(R.dimen.lb_details_v2_actions_height)
                        + res.getDimensionPixelSize(R.dimen.lb_details_v2_description_margin_top);
                break;
            case STATE_SMALL:
                params.topMargin = 0;
                break;
            default:
                params.topMargin = res.getDimensionPixelSize(R.dimen.lb_details_v2_blank_height) - params.height / 2;
                break;
        }
        logo.setLayoutParams(params);
    }
}
