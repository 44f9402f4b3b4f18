package cx.ring.client;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen.
 */
public class HomeActivity extends AppCompatActivity {
    public static final String TAG = "HomeActivity";
}
