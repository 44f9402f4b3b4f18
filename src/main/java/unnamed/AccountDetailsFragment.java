/*
 * The account details screen: binding holds its views while they exist, adapter the rows of the
 * account's contacts once the first list has arrived.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class AccountDetailsFragment extends Fragment {
    public AccountDetailsBinding binding;
    public DetailsAdapter adapter;
}
