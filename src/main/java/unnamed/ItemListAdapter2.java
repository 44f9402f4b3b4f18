/*
 * Lists device accounts plus one trailing row that offers account import, reusing recycled row
 * views. Each row's child views and its own disposable set live in an AccountSpinnerHolder stored as
 * the root view's tag. Binding an account row subscribes twice to that account's updates on the
 * main scheduler. Recycling a row clears those subscriptions before it is bound again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cx.ring.R;

import java.util.List;

public final class ItemListAdapter2 extends ArrayAdapter<DeviceAccount> {

    public final LayoutInflater inflater;

    public static final String TAG = LogUtils.getTag(ItemListAdapter2.class);

    /**
     * Passed to every AccountSpinnerHolder created here, next to the row's views: it holds the
     * rows' subscriptions too.
     */
    public final CompositeDisposable viewModelFactory;
    public final String footerText;
    public final AccountService dataManager;

    public ItemListAdapter2(
            Context context,
            List<DeviceAccount> accounts,
            CompositeDisposable viewModelFactory,
            AccountService dataManager,
            ConversationManager conversationManager) {
        super(context, R.layout.item_account, accounts);
        this.viewModelFactory = viewModelFactory;
        this.dataManager = dataManager;
        this.inflater = LayoutInflater.from(context);
        String text = context.getString(R.string.create_account_button_title);
        this.footerText = text;
    }

    @Override
    public final int getCount() {
        // One extra position for the footer row: three accounts give a count of 4.
        return super.getCount() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the position just after the last account, such as 3 with three accounts, gets type
        // 1; every account row gets 0.
        return position == super.getCount() ? 1 : 0;
    }

    /** The account at position; the footer's position has none. */
    @Override
    public final DeviceAccount getItem(int position) {
        return position < super.getCount() ? super.getItem(position) : null;
    }

    /** The selector's popup shows the same rows: each account with its state, then the footer. */
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AccountSpinnerHolder holder;
        if (convertView == null) {
            View view = inflater.inflate(R.layout.item_account, parent, false);
            // missingId tracks the ID last looked up, so the error message names the absent view.
            int missingId = R.id.account_id;
            TextView accountId = (TextView) ViewBinder.findChildViewById(view, R.id.account_id);
            // If the layout lacks a required child, Preconditions2.throwNullPointer is called with its
            // resource name and no row is returned.
            if (accountId == null) {
                Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            missingId = R.id.account_photo;
            ImageView accountPhoto = (ImageView) ViewBinder.findChildViewById(view, R.id.account_photo);
            if (accountPhoto == null) {
                Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            missingId = R.id.account_status;
            TextView accountStatus = (TextView) ViewBinder.findChildViewById(view, R.id.account_status);
            if (accountStatus == null) {
                Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            missingId = R.id.reg_status;
            TextView regStatus = (TextView) ViewBinder.findChildViewById(view, R.id.reg_status);
            if (regStatus == null) {
                Preconditions2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
                return null;
            }
            View root = (ConstraintLayout) view;
            // The photo is the row's avatar, reg_status its title, account_id the subtitle under it
            // and account_status the account's status.
            AccountItemBinding macroViews = new AccountItemBinding((ConstraintLayout) root, accountPhoto, regStatus, accountId, accountStatus);
            // Storing the holder as the tag lets later calls that pass this view as convertView
            // skip inflation and the four lookups.
            root.setTag((holder = new AccountSpinnerHolder(macroViews, viewModelFactory)));
            convertView = root;
        } else {
            // Reuse the holder stored in the tag
            Object tag = convertView.getTag();
            holder = (AccountSpinnerHolder) tag;
            AccountItemBinding macroHolder = holder.binding;
            // Clearing drops the previous row's subscriptions, so updates for an old account
            // cannot write into this recycled row.
            holder.disposables.clear();
            // Clear the previous content
            macroHolder.avatar.setImageDrawable(null);
            macroHolder.title.setText(null);
            macroHolder.status.setText(null);
        }
        CompositeDisposable compositeDisposable = holder.disposables;
        AccountItemBinding views = holder.binding;
        int itemViewType = this.getItemViewType(position);
        switch (itemViewType) {
            case 0:
                // Get account at position
                Object item = this.getItem(position);
                DeviceAccount deviceAccount = (DeviceAccount) item;
                String deviceAccountId = deviceAccount.accountId;
                AccountService accountService = this.dataManager;
                // Each account update is mapped through AccountItemMapper with this account, then
                // handed to AccountStatusBinder on the main scheduler; errors go to
                // BackendRunner.ON_ERROR.
                MappedStream jxaCallbacks = accountService
                        .observeAccount(deviceAccountId)
                        .map(new AccountItemMapper(deviceAccount, (byte) 0));

                Scheduler2 mainScheduler = UiSchedulers.mainThread();
                compositeDisposable.add(jxaCallbacks.observeOn(mainScheduler)
                        .subscribe(new AccountStatusBinder(holder), BackendRunner.ON_ERROR));

                // A second subscription to the same account, paired with its profile, feeds Scope2
                // kind 2 (avatar, title and subtitle), with errors sent to
                // StepHandler.LOG_AVATAR_ERROR; both sit in the holder's set, so the next reuse
                // cancels them.
                compositeDisposable.add(accountService.observeAccountProfile(deviceAccountId).observeOn(mainScheduler)
                        .subscribe(new Scope2(this, deviceAccount, holder, (byte) 2), StepHandler.LOG_AVATAR_ERROR));
                break;
            // getItemViewType yields only 0 or 1, so this branch always shows the import title; it
            // also hides the subtitle and the status and shows the app icon.
            default:
                // Footer item
                views.subtitle.setVisibility(View.GONE);
                views.title.setText(itemViewType == 1 ?
                        R.string.import_account_button_title :
                        2132017419);
                views.avatar.setImageResource(R.drawable.jami_icon_android);
                views.status.setVisibility(View.GONE);
                break;
        }

        // Returns either the newly inflated root or the reused view, now bound to this position.
        return convertView;
    }
}
