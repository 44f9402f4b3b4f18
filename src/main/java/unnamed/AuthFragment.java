/*
 * Import step where the user confirms the account found on the other device: its avatar and
 * registered name, and a list of rows. Row 2 carries the error of an earlier try (its
 * description, with an icon when there is one). Arguments: needPassword, id, registeredName,
 * error. With needPassword it has a password field and a button that gives it to the wizard's
 * view model (authenticate). The view is built in code; binding holds the root, the name (primary), id (secondary), row list
 * (tertiary) and avatar (quaternary) views while they exist.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AuthFragment extends Fragment {
    public static final long ROW_PASSWORD = 1L;
    public static final long ROW_ERROR = 2L;

    public TaggedWorker binding;
    /** The password field and the button that gives it, when the account asks for one. */
    public EditText password;
    public Button button;
    public final List<ContactRow> rows = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        rows.clear();
        if (args.getBoolean("needPassword")) {
            rows.add(new ContactRow(ROW_PASSWORD, "", ""));
        }
        String error = args.getString("error");
        ContactRow errorRow = new ContactRow(ROW_ERROR, "", "");
        errorRow.description = error != null ? error : "";
        rows.add(errorRow);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView avatar = new ImageView(inflater.getContext());
        TextView name = new TextView(inflater.getContext());
        TextView id = new TextView(inflater.getContext());
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        name.setText(args.getString("registeredName"));
        id.setText(args.getString("id"));
        root.addView(avatar);
        root.addView(name);
        root.addView(id);
        root.addView(list);
        for (int i = 0; i < rows.size(); i++) {
            list.addView(new TextView(inflater.getContext()));
        }
        if (args.getBoolean("needPassword")) {
            // The account's password, given to the wizard's view model for the device asking for it.
            password = new EditText(inflater.getContext());
            password.setInputType(android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            password.setHint(cx.ring.R.string.link_device_enter_password);
            button = new Button(inflater.getContext());
            button.setText(cx.ring.R.string.link_device_authenticate);
            button.setOnClickListener(v -> new androidx.lifecycle.ViewModelProvider(requireActivity()).get(WizardViewModelHolder.class)
                    .authenticate(password.getText().toString()));
            root.addView(password);
            root.addView(button);
        }
        binding = new TaggedWorker(root, name, id, list, avatar, (byte) 0);
        for (int i = 0; i < rows.size(); i++) {
            notifyRowChanged(i);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** The position of the row with the id, or -1 when there is none. */
    public int findRowPosition(long id) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the row at the position again after it changed. */
    public void notifyRowChanged(int position) {
        if (binding == null) {
            return;
        }
        LinearLayout list = (LinearLayout) binding.tertiary;
        TextView view = (TextView) list.getChildAt(position);
        ContactRow row = rows.get(position);
        String text = row.label != null && !row.label.isEmpty() ? row.label : "";
        if (row.description != null && !row.description.isEmpty()) {
            text = text.isEmpty() ? row.description : text + "\n" + row.description;
        }
        view.setText(text);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(row.icon, null, null, null);
    }
}
