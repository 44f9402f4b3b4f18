/*
 * A contact entry found by a filter: its source, what is shown for the contact, the extra values
 * found with it, and whether it is selected.
 */
package unnamed;

import java.util.Map;

public final class FilterEntry {
    public final FilterSource source;
    public final FilterResult result;
    public final Map extras;
    public final boolean selected;

    public FilterEntry(FilterSource source, FilterResult result, Map extras, boolean selected) {
        this.source = source;
        this.result = result;
        this.extras = extras;
        this.selected = selected;
    }
}
