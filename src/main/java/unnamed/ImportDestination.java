/*
 * The account import step that follows the choice of an archive file: ImportViewModel navigates
 * here after storing the chosen file in the shared transfer state.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class ImportDestination extends Fragment {
    public static final String TAG = "ImportDestination";
}
