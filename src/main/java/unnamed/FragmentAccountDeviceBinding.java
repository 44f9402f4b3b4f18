/*
 * The views of the account backup rows (AccountDetailsFragment2): the backup toggle row with its
 * summary text, the header and options rows that a read-only account hides, the password row with
 * its text (shown while backup is on), and the action row. Filled in onCreateView once every view
 * is found.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class FragmentAccountDeviceBinding {
    public RelativeLayout toggleRow;
    public RelativeLayout headerRow;
    public RelativeLayout passwordRow;
    public RelativeLayout optionsRow;
    public RelativeLayout actionRow;
    public TextView summaryText;
    public TextView passwordText;
}
