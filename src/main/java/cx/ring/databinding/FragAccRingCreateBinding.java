/*
 * Binds the widgets of the frag_acc_ring_create layout to typed final fields, so callers reach
 * each widget without looking it up again. Both inflate overloads inflate the layout and end in
 * bind. Callers can also pass an already inflated root straight to bind. bind looks up sixteen
 * child views by resource ID in a fixed order and builds the object only when every one is found.
 * Otherwise it throws NullPointerException naming the first missing field. Once built, the object
 * holds only these final references, and getRoot hands back the RelativeLayout root.
 */
package cx.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cx.ring.R;
import cx.ring.views.BoundedScrollView;

public final class FragAccRingCreateBinding implements ViewBinding {
  /**
   * Root of the inflated layout: bind casts the view it receives to RelativeLayout, so this is
   * that same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton createAccount;

  @NonNull
  public final TextInputLayout passwordTxtBox;

  @NonNull
  public final TextInputEditText ringPassword;

  @NonNull
  public final LinearLayout ringPasswordBox;

  @NonNull
  public final TextInputEditText ringPasswordRepeat;

  @NonNull
  public final TextInputLayout ringPasswordRepeatTxtBox;

  @NonNull
  public final Switch ringPasswordSwitch;

  @NonNull
  public final TextInputEditText ringUsername;

  @NonNull
  public final AppCompatImageView ringUsernameAvailabilityImageView;

  @NonNull
  public final ProgressBar ringUsernameAvailabilitySpinner;

  @NonNull
  public final ConstraintLayout ringUsernameBox;

  @NonNull
  public final TextInputLayout ringUsernameTxtBox;

  @NonNull
  public final BoundedScrollView scrollview;

  @NonNull
  public final Switch switchRingPush;

  @NonNull
  public final Switch switchRingUsername;

  @NonNull
  public final TextView title;

  /**
   * Stores each reference as given and checks none of them; only bind guarantees that every
   * argument was actually found in the layout.
   */
  public FragAccRingCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton createAccount, @NonNull TextInputLayout passwordTxtBox,
      @NonNull TextInputEditText ringPassword, @NonNull LinearLayout ringPasswordBox,
      @NonNull TextInputEditText ringPasswordRepeat,
      @NonNull TextInputLayout ringPasswordRepeatTxtBox, @NonNull Switch ringPasswordSwitch,
      @NonNull TextInputEditText ringUsername,
      @NonNull AppCompatImageView ringUsernameAvailabilityImageView,
      @NonNull ProgressBar ringUsernameAvailabilitySpinner,
      @NonNull ConstraintLayout ringUsernameBox, @NonNull TextInputLayout ringUsernameTxtBox,
      @NonNull BoundedScrollView scrollview, @NonNull Switch switchRingPush,
      @NonNull Switch switchRingUsername, @NonNull TextView title) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.passwordTxtBox = passwordTxtBox;
    this.ringPassword = ringPassword;
    this.ringPasswordBox = ringPasswordBox;
    this.ringPasswordRepeat = ringPasswordRepeat;
    this.ringPasswordRepeatTxtBox = ringPasswordRepeatTxtBox;
    this.ringPasswordSwitch = ringPasswordSwitch;
    this.ringUsername = ringUsername;
    this.ringUsernameAvailabilityImageView = ringUsernameAvailabilityImageView;
    this.ringUsernameAvailabilitySpinner = ringUsernameAvailabilitySpinner;
    this.ringUsernameBox = ringUsernameBox;
    this.ringUsernameTxtBox = ringUsernameTxtBox;
    this.scrollview = scrollview;
    this.switchRingPush = switchRingPush;
    this.switchRingUsername = switchRingUsername;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, with the return type narrowed from View to RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragAccRingCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater generates no layout parameters from a parent and the
    // returned root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccRingCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root rather than parent;
    // parent is still passed so the root gets layout parameters generated by it.
    View root = inflater.inflate(R.layout.frag_acc_ring_create, parent, false);
    // Attaching here after inflation gives the same hierarchy as letting the inflater attach; with
    // attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attaching, but they search only below root, so the parent's other
    // children never match.
    return bind(root);
  }

  @NonNull
  public static FragAccRingCreateBinding bind(@NonNull View rootView) {
    // The first missing view aborts the binding; its field name goes into the error message.
    int id;
    // Assigned only on a failure path, right before the break that leads to the throw.
    String missingId;
    // Each successful lookup falls through to the next; a break jumps past the return inside the
    // block to the throw after it, so the constructor runs only when all sixteen views exist.
    missingId: {
      id = R.id.create_account;
      // findViewById searches rootView and its descendants and returns null when the ID is absent;
      // if a view with this ID exists but is not a MaterialButton, the generic cast throws
      // ClassCastException instead.
      MaterialButton createAccount = rootView.findViewById(id);
      if (createAccount == null) {
        missingId = "createAccount";
        break missingId;
      }

      id = R.id.password_txt_box;
      TextInputLayout passwordTxtBox = rootView.findViewById(id);
      if (passwordTxtBox == null) {
        missingId = "passwordTxtBox";
        break missingId;
      }

      id = R.id.ring_password;
      TextInputEditText ringPassword = rootView.findViewById(id);
      if (ringPassword == null) {
        missingId = "ringPassword";
        break missingId;
      }

      id = R.id.ring_password_box;
      LinearLayout ringPasswordBox = rootView.findViewById(id);
      if (ringPasswordBox == null) {
        missingId = "ringPasswordBox";
        break missingId;
      }

      id = R.id.ring_password_repeat;
      TextInputEditText ringPasswordRepeat = rootView.findViewById(id);
      if (ringPasswordRepeat == null) {
        missingId = "ringPasswordRepeat";
        break missingId;
      }

      id = R.id.ring_password_repeat_txt_box;
      TextInputLayout ringPasswordRepeatTxtBox = rootView.findViewById(id);
      if (ringPasswordRepeatTxtBox == null) {
        missingId = "ringPasswordRepeatTxtBox";
        break missingId;
      }

      id = R.id.ring_password_switch;
      Switch ringPasswordSwitch = rootView.findViewById(id);
      if (ringPasswordSwitch == null) {
        missingId = "ringPasswordSwitch";
        break missingId;
      }

      id = R.id.ring_username;
      TextInputEditText ringUsername = rootView.findViewById(id);
      if (ringUsername == null) {
        missingId = "ringUsername";
        break missingId;
      }

      id = R.id.ring_username_availability_image_view;
      AppCompatImageView ringUsernameAvailabilityImageView = rootView.findViewById(id);
      if (ringUsernameAvailabilityImageView == null) {
        missingId = "ringUsernameAvailabilityImageView";
        break missingId;
      }

      id = R.id.ring_username_availability_spinner;
      ProgressBar ringUsernameAvailabilitySpinner = rootView.findViewById(id);
      if (ringUsernameAvailabilitySpinner == null) {
        missingId = "ringUsernameAvailabilitySpinner";
        break missingId;
      }

      id = R.id.ring_username_box;
      ConstraintLayout ringUsernameBox = rootView.findViewById(id);
      if (ringUsernameBox == null) {
        missingId = "ringUsernameBox";
        break missingId;
      }

      id = R.id.ring_username_txt_box;
      TextInputLayout ringUsernameTxtBox = rootView.findViewById(id);
      if (ringUsernameTxtBox == null) {
        missingId = "ringUsernameTxtBox";
        break missingId;
      }

      id = R.id.scrollview;
      BoundedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        missingId = "scrollview";
        break missingId;
      }

      id = R.id.switch_ring_push;
      Switch switchRingPush = rootView.findViewById(id);
      if (switchRingPush == null) {
        missingId = "switchRingPush";
        break missingId;
      }

      id = R.id.switch_ring_username;
      Switch switchRingUsername = rootView.findViewById(id);
      if (switchRingUsername == null) {
        missingId = "switchRingUsername";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // Requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after all lookups succeeded.
      return new FragAccRingCreateBinding((RelativeLayout) rootView, createAccount,
          passwordTxtBox, ringPassword, ringPasswordBox, ringPasswordRepeat,
          ringPasswordRepeatTxtBox, ringPasswordSwitch, ringUsername,
          ringUsernameAvailabilityImageView, ringUsernameAvailabilitySpinner, ringUsernameBox,
          ringUsernameTxtBox, scrollview, switchRingPush, switchRingUsername, title);
    }
    // Reached only through a break, and the message carries the Java field name: if
    // R.id.ring_username is not found, the text is "Missing required view with ID: ringUsername".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
