/*
 * One paragraph alignment the editor's toolbar offers: the value the page uses (empty for the
 * default, left), its label and its icon.
 */
package unnamed;

public final class AlignmentOption {
    public final String value;
    public final int labelRes;
    public final int iconRes;

    public AlignmentOption(String value, int labelRes, int iconRes) {
        this.value = value;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
    }
}
