/*
 * An AlertDialog whose message can be changed while it is shown: controller.message holds the
 * text and controller.messageView the view showing it, once the dialog has been created.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class CompatAlertDialog extends AlertDialog {
    public final Controller controller = new Controller();

    public CompatAlertDialog(Context context) {
        super(context);
    }

    public CompatAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setMessage(controller.message);
        super.onCreate(savedInstanceState);
        controller.messageView = findViewById(android.R.id.message);
    }

    /** Keeps the message in the controller and, once it exists, in its view. */
    @Override
    public void setMessage(CharSequence message) {
        controller.message = message;
        if (controller.messageView != null) {
            controller.messageView.setText(message);
        } else {
            super.setMessage(message);
        }
    }

    /** The dialog's message text and the view it is shown in (null before the dialog is created). */
    public static final class Controller {
        public CharSequence message;
        public TextView messageView;
    }
}
