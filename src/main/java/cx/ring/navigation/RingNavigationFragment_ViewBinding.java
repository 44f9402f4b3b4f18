/*
 * Binds a RingNavigationFragment's view fields and click handlers to views found under a root
 * view, and undoes this on unbind. The constructor looks up each required view by resource id and
 * casts it to the field's type. For four of those views it installs a debouncing click listener
 * that calls back into the fragment. It keeps those four views in fields so unbind can later
 * detach their listeners. unbind clears the fragment's fields and the listeners, and a second call
 * throws.
 */
package cx.ring.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cx.ring.R;

public class RingNavigationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there is how a repeated unbind is detected.
   */
  public RingNavigationFragment target;

  public View view7f0a0039;

  public View view7f0a005b;

  public View view7f0a020b;

  public View view7f0a02d0;

  public RingNavigationFragment_ViewBinding(final RingNavigationFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used in the error raised when
    // source has no view with this id.
    view = Utils.findRequiredView(source, R.id.account_selection, "field 'mSelectedAccountLayout' and method 'toggleAccountList'");
    target.mSelectedAccountLayout = Utils.castView(view, R.id.account_selection, "field 'mSelectedAccountLayout'", RelativeLayout.class);
    // Kept only so unbind can remove this listener.
    view7f0a0039 = view;
    // Clicks that arrive in quick succession are dropped, so a double tap does not call
    // toggleAccountList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toggleAccountList();
      }
    });
    view = Utils.findRequiredView(source, R.id.addaccount_btn, "field 'mNewAccountBtn' and method 'addNewAccount'");
    target.mNewAccountBtn = Utils.castView(view, R.id.addaccount_btn, "field 'mNewAccountBtn'", Button.class);
    view7f0a005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addNewAccount();
      }
    });
    // These views only fill fields and get no listener, so unbind does not need to keep them.
    target.mUserImage = Utils.findRequiredViewAsType(source, R.id.user_photo, "field 'mUserImage'", ImageView.class);
    target.mSelectedAccountAlias = Utils.findRequiredViewAsType(source, R.id.account_alias, "field 'mSelectedAccountAlias'", TextView.class);
    target.mSelectedAccountDisabled = Utils.findRequiredViewAsType(source, R.id.account_disabled, "field 'mSelectedAccountDisabled'", TextView.class);
    target.mSelectedAccountHost = Utils.findRequiredViewAsType(source, R.id.account_host, "field 'mSelectedAccountHost'", TextView.class);
    target.mSelectedAccountLoading = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'mSelectedAccountLoading'", ProgressBar.class);
    target.mSelectedAccountError = Utils.findRequiredViewAsType(source, R.id.error_indicator, "field 'mSelectedAccountError'", ImageView.class);
    target.mSelectedAccountArrow = Utils.findRequiredViewAsType(source, R.id.account_selected_arrow, "field 'mSelectedAccountArrow'", ImageView.class);
    target.mMenuView = Utils.findRequiredViewAsType(source, R.id.drawer_menu, "field 'mMenuView'", RecyclerView.class);
    target.mAccountsView = Utils.findRequiredViewAsType(source, R.id.drawer_accounts, "field 'mAccountsView'", RecyclerView.class);
    // The fragment has no field for this view; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.profile_container, "method 'profileContainerClicked'");
    view7f0a020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.profileContainerClicked();
      }
    });
    // The profile container and this edit control both route to the same profileContainerClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.user_profile_edit, "method 'profileContainerClicked'");
    view7f0a02d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.profileContainerClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the fragment's fields can
    // still be nulled below.
    RingNavigationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelectedAccountLayout = null;
    target.mNewAccountBtn = null;
    target.mUserImage = null;
    target.mSelectedAccountAlias = null;
    target.mSelectedAccountDisabled = null;
    target.mSelectedAccountHost = null;
    target.mSelectedAccountLoading = null;
    target.mSelectedAccountError = null;
    target.mSelectedAccountArrow = null;
    target.mMenuView = null;
    target.mAccountsView = null;

    // The anonymous listeners capture the fragment, so removing them keeps views that outlive this
    // binding from holding the fragment reachable.
    view7f0a0039.setOnClickListener(null);
    view7f0a0039 = null;
    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a020b.setOnClickListener(null);
    view7f0a020b = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
  }
}
