/*
 * Receives an account archive shared from another app; when importing it fails, the failure is
 * logged under TAG and the screen closes.
 */
package cx.ring.account;

import androidx.appcompat.app.AppCompatActivity;

public class ImportArchiveReceiverActivity extends AppCompatActivity {
    public static final String TAG = "ImportArchiveReceiver";
}
