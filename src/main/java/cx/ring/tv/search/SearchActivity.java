/*
 * The TV screen for searching contacts, opened from the TV home screen.
 */
package cx.ring.tv.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class SearchActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ContactSearchFragment())
                    .commit();
        }
    }
}
