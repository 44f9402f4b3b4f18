/*
 * Mutable holder for attach and selection flags, a label, a listener and a weak view reference.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ViewHolderState2 {
    public boolean attached;
    public boolean selected;
    public SettingsActivity listener;
    public String label;
    public WeakReference viewRef;
}
