/*
 * The add-service form of the exposed-services screen (kind 3): a name and the local port of a
 * service already running on the device. Confirming exposes it through the app's daemon, as an
 * EMBEDDED service with the port as its id, among the services the screen's account (the fragment's
 * serviceName) exposes, running until stop-all; an empty name
 * falls back to the port, and an entry without a valid port (1-65535) adds nothing.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public final class AddServiceContent implements SimpleDialog.Content {
    public final ExposedServicesFragment fragment;
    public final byte kind;
    public EditText nameInput;
    public EditText portInput;

    public AddServiceContent(ExposedServicesFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameInput = new EditText(context);
        nameInput.setHint("Name");
        nameInput.setInputType(InputType.TYPE_CLASS_TEXT);
        portInput = new EditText(context);
        portInput.setHint("Port");
        portInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(nameInput);
        layout.addView(portInput);
        return layout;
    }

    @Override
    public void onConfirm() {
        String accountId = fragment.serviceName;
        Integer port = StringUtils.toIntOrNull(portInput.getText().toString().trim());
        if (accountId == null || port == null || port < 1 || port > 65535) {
            return;
        }
        String name = nameInput.getText().toString().trim();
        String id = String.valueOf(port);
        fragment.getViewModel().exposeService(accountId,
                new ServiceInfo(id, ServiceType.EMBEDDED, name.isEmpty() ? id : name));
        fragment.showServices();
    }
}
