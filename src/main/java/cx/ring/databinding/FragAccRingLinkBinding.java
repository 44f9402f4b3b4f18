/*
 * Binds the widgets of the frag_acc_ring_link layout to typed final fields, following the same
 * inflate-then-bind path as FragAccRingCreateBinding. Both inflate overloads end in bind. bind
 * looks up eight child views by ID in a fixed order and either builds the object or throws
 * NullPointerException naming the first field not found. The object keeps only these references
 * and returns its RelativeLayout root from getRoot.
 */
package cx.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import cx.ring.R;
import cx.ring.views.BoundedScrollView;

public final class FragAccRingLinkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final TextInputLayout passwordTxtBox;

  @NonNull
  public final TextInputLayout pinBox;

  @NonNull
  public final TextView pinHelpMessage;

  @NonNull
  public final TextInputEditText ringAddPin;

  @NonNull
  public final TextInputEditText ringExistingPassword;

  @NonNull
  public final BoundedScrollView scrollview;

  @NonNull
  public final TextView title;

  /**
   * Stores the references without checking them; bind is the path that ensures each one came from
   * the layout.
   */
  public FragAccRingLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton linkButton, @NonNull TextInputLayout passwordTxtBox,
      @NonNull TextInputLayout pinBox, @NonNull TextView pinHelpMessage,
      @NonNull TextInputEditText ringAddPin, @NonNull TextInputEditText ringExistingPassword,
      @NonNull BoundedScrollView scrollview, @NonNull TextView title) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.passwordTxtBox = passwordTxtBox;
    this.pinBox = pinBox;
    this.pinHelpMessage = pinHelpMessage;
    this.ringAddPin = ringAddPin;
    this.ringExistingPassword = ringExistingPassword;
    this.scrollview = scrollview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAccRingLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-generated layout parameters are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAccRingLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the layout root instead of parent, while parent
    // still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.frag_acc_ring_link, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAccRingLinkBinding bind(@NonNull View rootView) {
    // The first missing view aborts the binding; its field name goes into the error message.
    int id;
    String missingId;
    // A failed lookup breaks out past the return to the throw below; falling through every check
    // is the only way to reach the constructor.
    missingId: {
      id = R.id.link_button;
      // A view carrying this ID but of another class fails the generic cast with
      // ClassCastException rather than yielding null.
      MaterialButton linkButton = rootView.findViewById(id);
      if (linkButton == null) {
        missingId = "linkButton";
        break missingId;
      }

      id = R.id.password_txt_box;
      TextInputLayout passwordTxtBox = rootView.findViewById(id);
      if (passwordTxtBox == null) {
        missingId = "passwordTxtBox";
        break missingId;
      }

      id = R.id.pin_box;
      TextInputLayout pinBox = rootView.findViewById(id);
      if (pinBox == null) {
        missingId = "pinBox";
        break missingId;
      }

      id = R.id.pin_help_message;
      TextView pinHelpMessage = rootView.findViewById(id);
      if (pinHelpMessage == null) {
        missingId = "pinHelpMessage";
        break missingId;
      }

      id = R.id.ring_add_pin;
      TextInputEditText ringAddPin = rootView.findViewById(id);
      if (ringAddPin == null) {
        missingId = "ringAddPin";
        break missingId;
      }

      id = R.id.ring_existing_password;
      TextInputEditText ringExistingPassword = rootView.findViewById(id);
      if (ringExistingPassword == null) {
        missingId = "ringExistingPassword";
        break missingId;
      }

      id = R.id.scrollview;
      BoundedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        missingId = "scrollview";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // eight lookups passed.
      return new FragAccRingLinkBinding((RelativeLayout) rootView, linkButton, passwordTxtBox,
          pinBox, pinHelpMessage, ringAddPin, ringExistingPassword, scrollview, title);
    }
    // For example, a layout without R.id.pin_box ends here with "Missing required view with ID:
    // pinBox", and the later lookups are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
