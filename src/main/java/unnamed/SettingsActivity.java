/*
 * The app's activity base: an AppCompatActivity that hosts fragments.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

public class SettingsActivity extends AppCompatActivity {
}
