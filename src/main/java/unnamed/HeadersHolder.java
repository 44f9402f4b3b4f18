/*
 * What a rows host keeps of its headers side: the fragment that shows the headers list.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public class HeadersHolder {
    public Fragment fragment;
}
