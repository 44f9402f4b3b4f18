/*
 * The TV screen for searching contacts, opened from the TV home screen.
 */
package cx.ring.tv.search;

import androidx.fragment.app.FragmentActivity;

public class SearchActivity extends FragmentActivity {
}
