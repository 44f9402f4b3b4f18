/*
 * The account details screen: binding holds its views while they exist, adapter the rows of the
 * account's contacts once the first list has arrived.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.fragment.app.Fragment;

public class AccountDetailsFragment extends BindingFragment<AccountDetailsPresenter, Object> {
    public static final String TAG = LogUtils.getTag(AccountDetailsFragment.class);
    public AccountDetailsBinding binding;
    public DetailsAdapter adapter;
    /** Size in pixels the account avatar is drawn at. */
    public int avatarSize;
    /** Asks for a runtime permission (the camera's, before taking a profile photo). */
    public ActivityResultLauncher<String> permissionLauncher;
    /** Lets the user pick a profile photo from the device's images. */
    public ActivityResultLauncher<PickVisualMediaRequest> mediaLauncher;
}
