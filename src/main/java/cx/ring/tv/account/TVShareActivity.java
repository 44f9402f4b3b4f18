/*
 * The TV screen that shares an account; it is opened with the account's URI in the "account_uri"
 * extra.
 */
package cx.ring.tv.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TVShareActivity extends AppCompatActivity {
    public static final String EXTRA_ACCOUNT_URI = "account_uri";

    /** The shared account's URI, from the intent; null when the extra is missing. */
    public String getAccountUri() {
        return getIntent().getStringExtra(EXTRA_ACCOUNT_URI);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new TVShareFragment())
                    .commit();
        }
    }
}
