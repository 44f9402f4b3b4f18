/*
 * Click on the device settings screen's change-password button: a dialog asks for the new archive
 * password, and for the current one unless the account has none yet (hasNoPassword), then the
 * daemon changes it. The outcome is shown in a toast.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cx.ring.R;

import net.valdedor.daemon.JamiService;

/**
 * Builds a vertical layout of two masked fields, creating the current-password field even when it
 * is not shown, and opens an alert dialog titled with name. Its OK button reads both fields and
 * passes them with the account id to the daemon in one call, whose boolean result picks the toast
 * text. The fields live only in this click's dialog, so each click starts with empty inputs.
 */
public final class DeviceSettingsAction implements View.OnClickListener {
    public final DeviceSettingsFragment fragment;
    public final boolean hasNoPassword;
    public final String name;
    public final DeviceAccount account;

    public DeviceSettingsAction(DeviceSettingsFragment fragment, boolean hasNoPassword, String name, DeviceAccount account) {
        this.fragment = fragment;
        this.hasNoPassword = hasNoPassword;
        this.name = name;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        final Context context = fragment.requireContext();
        final LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText current = passwordField(context);
        current.setHint(R.string.password_current_hint);
        // When hasNoPassword is true the current field is never added, so its text stays empty and
        // the daemon receives "" as the current password.
        if (!hasNoPassword) {
            layout.addView(current);
        }
        final EditText next = passwordField(context);
        next.setHint(R.string.password_new_hint);
        layout.addView(next);
        new AlertDialog.Builder(context)
                .setTitle(name)
                .setMessage(R.string.password_title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The call runs inside the button listener; true shows the platform's OK
                    // string, false shows password_required.
                    boolean changed = JamiService.changeAccountPassword(account.accountId,
                            current.getText().toString(), next.getText().toString());
                    Toast.makeText(context, changed ? android.R.string.ok : R.string.password_required, Toast.LENGTH_SHORT).show();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Text class combined with the password variation masks what is typed.
     */
    private static EditText passwordField(Context context) {
        final EditText field = new EditText(context);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return field;
    }
}
